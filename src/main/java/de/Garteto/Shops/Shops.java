/*
 * Plugin entry point. On enable, it looks up the Vault economy and loads each .json file in the
 * data folder as a shop layout. The layouts and the economy are held in static fields that the
 * handlers read. The shop command lists the layouts, reloads them for players with permission, or
 * opens the named layout for the sender.
 */
package de.Garteto.Shops;

import de.Garteto.Shops.Inventory.InventoryHandler;
import de.Garteto.Shops.Inventory.InventoryJson;
import de.Garteto.Shops.Util.Messages;

import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.libs.com.google.gson.Gson;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Shops extends JavaPlugin {
	
	private static HashMap<String, InventoryJson> inventorys = new HashMap<>();
	private static Economy economy;
	private static Shops instance;

	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null)
			economy = economyProvider.getProvider();
		// Returns false when no provider is registered. The layouts are still loaded in that case.
		return (economy != null);
	}
	
	@Override
	public void onEnable() {
		instance = this;
		
		if(!setupEconomy())
			Bukkit.getConsoleSender().sendMessage("§4[Shops] Could not load Economy!");
		
		setupInventorys(new Gson());
	}
	
	private void setupInventorys(Gson gson) {
		// Cleared first, so a reload drops layouts whose files were removed.
		inventorys.clear();
		
		if(!getDataFolder().exists())
			getDataFolder().mkdirs();
		
		for(File f : getDataFolder().listFiles(new Filter())) {
			try {
				// Drops the last five characters, the .json suffix, so weapons.json becomes
				// weapons. A file that fails to parse is printed and skipped.
				inventorys.put(f.getName().substring(0, f.getName().length()-5), gson.fromJson(new FileReader(f), InventoryJson.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 
	 * @param name Inventory name
	 * @return Inventory
	 */
	public static InventoryJson getInventory(String name) {
		return inventorys.get(name);
	}
	
	private class Filter implements FilenameFilter {
		@Override
		public boolean accept(File dir, String name) {
			// The match is case-sensitive, so files ending in .JSON are ignored.
			return name.endsWith(".json");
		}
	}
	
	/**
	 * 
	 * @return Economy
	 */
	public static Economy getEconomy() {
		return economy;
	}
	
	/**
	 * 
	 * @return Shops
	 */
	public static Shops getInstance() {
		return instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("shop")) {
			
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cYou must be a player!");
				return true;
			}
			
			Player p = (Player) sender;
			
			if(args.length != 1) {
				sender.sendMessage(Messages.getMessage("usage"));
				return true;
			}
			
			// Checked before shop names, so a shop named list cannot be opened with this command.
			if(args[0].equalsIgnoreCase("list")) {
				p.sendMessage("§6Shops:");

				for(String shop : inventorys.keySet())
					p.sendMessage(" §7- §e" + shop);
				
				return true;
			}
			
			// Without the permission, reload falls through and is opened as a shop name.
			if(args[0].equalsIgnoreCase("reload") && p.hasPermission("shops.reload")) {
				setupInventorys(new Gson());
				p.sendMessage("§7You §3reloaded §7Shops!");
				return true;
			}
			
			// Any other argument is opened as a shop. An unknown name is reported by the handler.
			new InventoryHandler(p, args[0]);
			return true;
		}
		
		return false;
	}
}
