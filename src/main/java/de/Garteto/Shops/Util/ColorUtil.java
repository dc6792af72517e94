/*
 * Turns the ampersand colour codes in each line of a list into section-sign codes and returns them
 * in a new list.
 */
package de.Garteto.Shops.Util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class ColorUtil {

	public static List<String> translate(List<String> lines) {
		List<String> translated = new ArrayList<>();
		for(String line : lines)
			translated.add(ChatColor.translateAlternateColorCodes('&', line));
		return translated;
	}
}
