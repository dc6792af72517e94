/*
 * Menu layout read from JSON: an optional title, a row count and a list of slots, turned into a
 * Bukkit inventory on demand.
 */
package de.Garteto.Shops.Inventory;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;

public class InventoryJson {

	private String name = null;
	private int lines = 3;
	private SlotJson[] slots = new SlotJson[0];
	/**
	 * Maps inventory index to slot config. It stays empty until toBukkitInventory runs.
	 */
	private HashMap<Integer, SlotJson> slot = new HashMap<>();
	
	public Inventory toBukkitInventory() {
		Inventory inv;
		// Size is rows times nine, so the default of 3 rows gives 27 slots.
		if(name == null)
			inv = Bukkit.createInventory(null, lines * 9);
		else
			inv = Bukkit.createInventory(null, lines * 9, ChatColor.translateAlternateColorCodes('&', name));
		
		for(SlotJson slot : slots) {
			inv.setItem(slot.getSlot(), slot.getItem());
			this.slot.put(slot.getSlot(), slot);
		}
		
		return inv;
	}
	
	/**
	 * 
	 * @return HashMap
	 */
	public HashMap<Integer, SlotJson> getSlots() {
		return slot;
	}
	
	/**
	 * 
	 * @param slot Index in the inventory
	 * @return Slot
	 */
	public SlotJson getSlot(int slot){
		return this.slot.get(slot);
		
	}
}
