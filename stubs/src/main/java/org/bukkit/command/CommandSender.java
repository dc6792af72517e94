// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	public List<String> messages = new ArrayList<>();

	/**
	 * Records each message in a list and prints it, whereas Bukkit only delivers it.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}
}
