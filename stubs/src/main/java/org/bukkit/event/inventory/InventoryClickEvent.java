// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {

	private Player who;
	private int slot;
	private InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(Player who, int slot, InventoryAction action) {
		this.who = who;
		this.slot = slot;
		this.action = action;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getClickedInventory() {
		Inventory top = who.getOpenInventory();
		return slot < top.getSize() ? top : who.getInventory();
	}

	public int getSlot() {
		int size = who.getOpenInventory().getSize();
		// Below the top inventory this only subtracts the top size, whereas Bukkit also moves
		// player rows so that the hotbar is 0 to 8.
		return slot < size ? slot : slot - size;
	}

	public InventoryAction getAction() {
		return action;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
