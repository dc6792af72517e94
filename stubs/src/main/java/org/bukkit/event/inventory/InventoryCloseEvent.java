// Stand-in for Bukkit's InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryCloseEvent {

	private Player player;

	public InventoryCloseEvent(Player player) {
		this.player = player;
	}

	/**
	 * Bukkit's version returns a HumanEntity, not a Player.
	 */
	public Player getPlayer() {
		return player;
	}
}
