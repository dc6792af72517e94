// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Bukkit {

	private static Server server = new Server();

	/**
	 * Returns the Server itself here; Bukkit returns a separate PluginManager.
	 */
	public static Server getPluginManager() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return new CommandSender();
	}

	public static Inventory createInventory(Object owner, int size) {
		return createInventory(owner, size, "Chest");
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}
}
