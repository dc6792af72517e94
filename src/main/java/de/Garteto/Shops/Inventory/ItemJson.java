/*
 * Item definition from JSON, turned into a Bukkit item stack with an optional damage value, a
 * color-coded display name and lore.
 */
package de.Garteto.Shops.Inventory;

import de.Garteto.Shops.Util.ColorUtil;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemJson {

	private String name = null;
	private String[] lore = new String[0];
	private String material = null;
	private int amount = 1, subId = -1;
	
	public ItemStack toBukkitItem() {
		// Any failure, such as a missing or unknown material name, yields null instead of
		// throwing.
		try {
			ItemStack i = new ItemStack(Material.valueOf(material.toUpperCase()), amount);
			// -1 means no sub id was given, so the durability is left alone.
			if(subId != -1)
				i.setDurability((short) subId);
			ItemMeta im = i.getItemMeta();
			if(name != null)
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
			im.setLore(ColorUtil.translate(Arrays.asList(lore)));
			i.setItemMeta(im);
			return i;
		} catch(Exception e) {
			return null;
		}
	}
}
