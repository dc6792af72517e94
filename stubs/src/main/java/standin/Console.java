// Stand-in for the Minecraft server, with one player typing at standard input.
package standin;

import java.util.Arrays;
import java.util.Properties;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Console.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.getServer().register(Economy.class, new Bank(Double.parseDouble(args[0])));
		Player player = new Player();
		player.permissions.add("shops.reload");
		plugin.onEnable();

		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			if(words[0].equals("click")) {
				int action = words.length > 2 ? Arrays.asList("left", "right", "middle").indexOf(words[2]) : 0;
				Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player, Integer.parseInt(words[1]) - 1, InventoryAction.values()[action]));
				continue;
			}
			// Any line other than a click first closes the open inventory and fires the close
			// event, which a real server does not do for commands.
			player.closeInventory();
			if(words[0].startsWith("/"))
				plugin.onCommand(player, new Command(words[0].substring(1)), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
