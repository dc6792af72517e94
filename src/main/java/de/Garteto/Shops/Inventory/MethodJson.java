/*
 * Parameters of a slot action: the target menu name for open, or the item and price for buy and
 * sell.
 */
package de.Garteto.Shops.Inventory;

import org.bukkit.inventory.ItemStack;

public class MethodJson {

	private ItemJson item = null;
	private String inventory = null;
	private double price = -1D;
	
	public String getInventory() {
		return inventory;
	}
	
	public ItemStack getItem() {
		if(item == null)
			return null;
		// Builds a new stack on each call.
		return item.toBukkitItem();
	}
	
	public double getPrice() {
		return price;
	}
}
