/*
 * Opens a configured shop menu for one player and turns that player's clicks in it into purchases,
 * sales or a move to another menu. Each handler loads the named layout, builds the menu, registers
 * itself as a listener and then opens the menu. From then on it reacts only to events from that
 * player. Each click is mapped to the slot's left, right or other action and its method, and
 * buying and selling go through the Vault economy. Closing the menu unregisters the handler.
 */
package de.Garteto.Shops.Inventory;

import de.Garteto.Shops.Action;
import de.Garteto.Shops.Shops;
import de.Garteto.Shops.Util.Messages;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryHandler implements Listener {

	/**
	 * Layout looked up by name. Its slot map is filled by toBukkitInventory, and getSlot depends
	 * on that map.
	 */
	private InventoryJson inv;
	private Inventory inventory;
	private Player p;
	private String name;
	
	/**
	 * For an unknown name, it reports to the console and the player, then returns before
	 * registering, so no listener is left behind.
	 */
	public InventoryHandler(Player p, String name) {
		this.name = name;
		
		inv = Shops.getInventory(name);
		this.p = p;
		
		if(inv == null) {
			Bukkit.getConsoleSender().sendMessage("§4[Shops] There is no Inventory called '" + name + "'!");
			p.sendMessage(Messages.getMessage("nosuchshop").replaceAll("%shop%", name));
			return;
		}
		
		inventory = inv.toBukkitInventory();
		
		// Registered per handler, so each open shop menu has its own listener until its player
		// closes it.
		Bukkit.getPluginManager().registerEvents(this, JavaPlugin.getPlugin(Shops.class));
		p.openInventory(inventory);
	}
	
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		if(e.getPlayer().getUniqueId().equals(p.getUniqueId())) {
			p = null;
			// Removes only this handler's registrations.
			HandlerList.unregisterAll(this);
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Every registered handler receives every click on the server, so only the one whose
		// player clicked acts on it.
		if(e.getWhoClicked().getUniqueId().equals(p.getUniqueId())) {
			if(e.getClickedInventory() == null)
				return;
			
			// Clicks in the player's own inventory stay allowed. Clicks in the shop menu are
			// always cancelled, so no shown item can be taken out.
			if(e.getClickedInventory().getType() != InventoryType.PLAYER) {
				e.setCancelled(true);
				
				SlotJson slot = inv.getSlot(e.getSlot());
				// Empty slots have no configuration
				if(slot == null)
					return;
				
				Action action = null;
				MethodJson method = null;
				
				// PICKUP_ALL comes from a plain left click and PICKUP_HALF from a right click on a
				// filled slot. Any other action, such as a shift-click, uses the onclick setting.
				if(e.getAction() == InventoryAction.PICKUP_ALL) {
					action = slot.getOnLeft();
					method = slot.getLeftMethod();
				} else if(e.getAction() == InventoryAction.PICKUP_HALF) {
					action = slot.getOnRight();
					method = slot.getRightMethod();
				} else {
					action = slot.getOnClick();
					method = slot.getClickMethod();
				}
				
				// Action names that fail to parse come back null and are treated like NONE.
				if(action == null)
					action = Action.NONE;
				if(action == Action.NONE)
					return;
				
				if(action == Action.OPEN) {
					if(method == null || method.getInventory() == null) {
						// Adding one restores the one-based slot number used in the config.
						Bukkit.getConsoleSender().sendMessage("§4[Shops] Inventory '" + name + "' -> slot '" + (slot.getSlot() + 1) + "' -> inventory in method for action 'open' is not or wrong defined!");
						return;
					}
					// Kept in a local because closing fires the close event, which sets p to null
					// in this handler.
					Player player = p;
					p.closeInventory();
					new InventoryHandler(player, method.getInventory());
				} else if(action == Action.BUY) {
					// -1 is MethodJson's default for a price that was never set.
					if(method == null || method.getItem() == null || method.getPrice() == -1D) {
						Bukkit.getConsoleSender().sendMessage("§4[Shops] Inventory '" + name + "' -> slot '" + (slot.getSlot() + 1) + "' -> item or price in method for action 'buy' is not or wrong defined!");
						return;
					}
					
					Economy econ = Shops.getEconomy();
					if(!econ.has(p, method.getPrice())) {
						p.sendMessage(Messages.getMessage("notenoughmoney"));
						return;
					}
					// Needs one completely empty slot, even when the item could stack onto an
					// existing one.
					if(p.getInventory().firstEmpty() == -1) {
						p.sendMessage(Messages.getMessage("invfull"));
						return;
					}
					
					// Money is withdrawn only after both checks pass.
					econ.withdrawPlayer(p, method.getPrice());
					p.sendMessage(Messages.getMessage("bought")
							.replaceAll("%item%", method.getItem().getType().toString())
								.replaceAll("%amount%", method.getItem().getAmount() + "")
									.replaceAll("%price%", method.getPrice() + ""));
					p.getInventory().addItem(method.getItem());
					p.updateInventory();
					
				} else if(action == Action.SELL) {
					if(method == null || method.getItem() == null || method.getPrice() == -1D) {
						Bukkit.getConsoleSender().sendMessage("§4[Shops] Inventory '" + name + "' -> slot '" + (slot.getSlot() + 1) + "' -> item or price in method for action 'sell' is not or wrong defined!");
						return;
					}
					
					// The player must own the items being sold
					ItemStack sold = method.getItem();
					// containsAtLeast totals matching stacks, so two stacks of 3 satisfy a sale of
					// 5. Without enough items, the click silently does nothing.
					if(!p.getInventory().containsAtLeast(sold, sold.getAmount()))
						return;
					
					Economy econ = Shops.getEconomy();
					
					econ.depositPlayer(p, method.getPrice());
					p.sendMessage(Messages.getMessage("sold")
							.replaceAll("%item%", method.getItem().getType().toString())
								.replaceAll("%amount%", method.getItem().getAmount() + "")
									.replaceAll("%price%", method.getPrice() + ""));
					// Removes the configured amount, taking it across stacks if needed.
					p.getInventory().removeItem(method.getItem());
					p.updateInventory();
					
				}
			}
		}
	}
}
