/*
 * Reads message texts once, when the class is first used, from the classpath resource
 * messages.properties, and returns each text by key with its ampersand colour codes translated.
 */
package de.Garteto.Shops.Util;

import java.io.IOException;
import java.util.Properties;

import org.bukkit.ChatColor;

public class Messages {

	private static Properties messages = new Properties();

	static {
		try {
			messages.load(Messages.class.getResourceAsStream("/messages.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getMessage(String key) {
		return ChatColor.translateAlternateColorCodes('&', messages.getProperty(key));
	}
}
