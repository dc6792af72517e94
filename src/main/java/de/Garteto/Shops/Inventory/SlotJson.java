/*
 * One configured menu slot: the item it shows and, for left, right and other clicks, an action
 * name with its method. Unset actions default to buy on left click, sell on right click and none
 * otherwise.
 */
package de.Garteto.Shops.Inventory;

import de.Garteto.Shops.Action;

import org.bukkit.inventory.ItemStack;

public class SlotJson {

	private int slot;
	private ItemJson item;
	private String onleft = "buy";
	private String onright = "sell";
	private String onclick = "none";
	private MethodJson leftmethod = null;
	private MethodJson rightmethod = null;
	private MethodJson clickmethod = null;
	
	public int getSlot() {
		// Config slots are one-based, so slot 1 maps to inventory index 0.
		return slot - 1;
	}
	
	public Action getOnLeft() {
		try {
			// Names match case-insensitively. Unknown or missing names return null.
			return Action.valueOf(onleft.toUpperCase());
		} catch(Exception e) {
			return null;
		}
	}
	
	public Action getOnClick() {
		try {
			return Action.valueOf(onclick.toUpperCase());
		} catch(Exception e) {
			return null;
		}
	}
	
	public Action getOnRight() {
		try {
			return Action.valueOf(onright.toUpperCase());
		} catch(Exception e) {
			return null;
		}
	}
	
	public ItemStack getItem() {
		return item.toBukkitItem();
	}
	
	public MethodJson getLeftMethod() {
		return leftmethod;
	}
	
	public MethodJson getRightMethod() {
		return rightmethod;
	}
	
	public MethodJson getClickMethod() {
		return clickmethod;
	}
}
