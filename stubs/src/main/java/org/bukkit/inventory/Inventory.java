// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private InventoryType type;
	private ItemStack[] items;
	private String title;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public int firstEmpty() {
		for(int i = 0; i < items.length; i++)
			if(items[i] == null)
				return i;
		return -1;
	}

	/**
	 * Puts the whole stack in the first empty slot without merging it or returning leftovers as
	 * Bukkit does, and a full inventory throws here.
	 */
	public void addItem(ItemStack item) {
		items[firstEmpty()] = item;
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		for(ItemStack i : items)
			if(item.isSimilar(i))
				amount -= i.getAmount();
		return amount <= 0;
	}

	public void removeItem(ItemStack item) {
		int left = item.getAmount();
		for(int i = 0; i < items.length; i++) {
			if(item.isSimilar(items[i])) {
				int taken = Math.min(left, items[i].amount);
				left -= taken;
				if((items[i].amount -= taken) == 0)
					items[i] = null;
			}
		}
	}
}
