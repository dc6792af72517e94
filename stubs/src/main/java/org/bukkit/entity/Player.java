// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

	public Set<String> permissions = new HashSet<>();
	private UUID uuid = UUID.randomUUID();
	private Inventory inventory = new Inventory(InventoryType.PLAYER, 36, "Inventory");
	private Inventory open;

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}

	/**
	 * Gives null when nothing is open, whereas Bukkit returns an InventoryView that is never null.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	/**
	 * Fires no close event for the inventory that was open before, unlike Bukkit.
	 */
	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("[" + inventory.getTitle() + "]");
		for(int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if(item != null)
				System.out.println(" " + (i + 1) + ": " + item.getAmount() + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
		}
	}

	public void closeInventory() {
		open = null;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
	}
}
