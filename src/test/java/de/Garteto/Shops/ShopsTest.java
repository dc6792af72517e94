/*
 * Tests the shop plugin end to end on the stub server. Before each test, two JSON shop files are
 * written to a temporary data folder, a bank is registered whose accounts start at 100, and a
 * fresh plugin is enabled. Each test then sends commands through onCommand and clicks through the
 * stub plugin manager. It checks the messages the player got, the open inventory and the bank
 * balance.
 */
package de.Garteto.Shops;

import static org.bukkit.event.inventory.InventoryAction.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Bank;

public class ShopsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Shops shops = new Shops();
	private Bank bank = new Bank(100);
	private Player p = new Player();

	@Before
	public void setUp() throws Exception {
		// One bread item is used for the display and for both slot-1 methods, so the stacks bought
		// and sold match the stack shown.
		String bread = "{'material': 'bread', 'amount': 2, 'name': '&eBread', 'lore': ['&7Fresh']}";
		// Food has 2 lines. Slot 1 buys bread for 60 on a left click and sells it for 5 on a right
		// click. Slot 2 opens gems. Slot 3 has an empty item and a priceless method.
		write("food", "{'name': '&6Food', 'lines': 2, 'slots': [{'slot': 1, 'item': " + bread + ", 'leftmethod': {'item': " + bread + ", 'price': 60}, 'rightmethod': {'item': " + bread + ", 'price': 5}},"
				+ " {'slot': 2, 'item': {'material': 'emerald'}, 'onleft': 'open', 'leftmethod': {'inventory': 'gems'}}, {'slot': 3, 'item': {}, 'leftmethod': {'item': " + bread + "}}]}");
		// Gems offers one diamond in slot 5 for 50.
		write("gems", "{'slots': [{'slot': 5, 'item': {'material': 'diamond'}, 'leftmethod': {'item': {'material': 'diamond'}, 'price': 50}}]}");
		// The folder is set before onEnable so the enabled plugin sees the files written above.
		shops.dataFolder = folder.getRoot();
		shops.getServer().register(Economy.class, bank);
		shops.onEnable();
	}

	@Test
	public void listAndUsage() {
		command(p, "list");
		// Expects a header and one line per shop file, with the & codes already turned into
		// section signs.
		assertTrue(p.messages.containsAll(Arrays.asList("§6Shops:", " §7- §efood", " §7- §egems")));
		String usage = "§cUsage: /shop <name|list|reload>";
		command(p);
		command(p, "food", "gems");
		// The three list lines come first, so entries 3 and 4 show that no arguments and two
		// arguments both give the usage line.
		assertEquals(Arrays.asList(usage, usage), p.messages.subList(3, 5));
		CommandSender console = new CommandSender();
		command(console, "list");
		// A plain CommandSender is not a Player, so even list is refused.
		assertEquals(Arrays.asList("§cYou must be a player!"), console.messages);
	}

	@Test
	public void reload() throws Exception {
		// Written after enabling, so the list can only show tools once the reload has worked.
		write("tools", "{}");
		p.permissions.add("shops.reload");
		command(p, "reload");
		command(p, "list");
		assertTrue(p.messages.contains(" §7- §etools"));
		Player other = new Player();
		command(other, "reload");
		// Without shops.reload, the word reload is looked up as a shop name and fails.
		assertEquals("§cNo shop called §ereload§c!", last(other));
		assertNull(other.getOpenInventory());
	}

	@Test
	public void openShop() {
		command(p, "food");
		Inventory shop = p.getOpenInventory();
		assertEquals("§6Food", shop.getTitle());
		// 2 lines of 9 slots give 18.
		assertEquals(18, shop.getSize());
		// Shop slot 1 in the JSON is index 0.
		ItemStack bread = shop.getItem(0);
		assertEquals(2, bread.getAmount());
		assertEquals("§eBread", bread.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("§7Fresh"), bread.getItemMeta().getLore());
	}

	@Test
	public void buy() {
		command(p, "food");
		// If this click put anything into the player's inventory, the 36 stones added below would
		// overflow the stub inventory.
		click(p, 3, PICKUP_ALL);
		for(int i = 0; i < 36; i++)
			p.getInventory().addItem(new ItemStack(Material.STONE, 1));
		click(p, 1, PICKUP_ALL);
		assertEquals("§cYour inventory is full!", last(p));
		// Frees exactly one slot, so the purchase now fits.
		p.getInventory().setItem(0, null);
		click(p, 1, PICKUP_ALL);
		// The left method's price of 60 leaves 100 - 60 = 40.
		assertEquals("§7Bought §e2x BREAD §7for §e60.0", last(p));
		assertTrue(p.getInventory().containsAtLeast(p.getOpenInventory().getItem(0), 2));
		// 40 is less than the 60 price, so the purchase is refused and the balance stays 40.
		click(p, 1, PICKUP_ALL);
		assertEquals("§cYou do not have enough money!", last(p));
		assertEquals(40, bank.getBalance(p), 0);
	}

	@Test
	public void sell() {
		command(p, "food");
		// PICKUP_HALF triggers the selling method, and with no bread held nothing is paid.
		click(p, 1, PICKUP_HALF);
		assertEquals(100, bank.getBalance(p), 0);
		// Gives the player a stack like the one slot 1 trades, so the sale has something to take.
		p.getInventory().addItem(p.getOpenInventory().getItem(0));
		click(p, 1, PICKUP_HALF);
		assertEquals("§7Sold §e2x BREAD §7for §e5.0", last(p));
		// The selling price of 5 gives 100 + 5 = 105.
		assertEquals(105, bank.getBalance(p), 0);
		// Both breads are taken, which empties the slot that held them.
		assertNull(p.getInventory().getItem(0));
	}

	@Test
	public void openOtherShop() {
		command(p, "food");
		// Slot 2 opens gems, so the next click hits its diamond at 50, leaving 100 - 50 = 50.
		click(p, 2, PICKUP_ALL);
		click(p, 5, PICKUP_ALL);
		assertEquals(50, bank.getBalance(p), 0);
	}

	@Test
	public void closeAndNoAction() {
		command(p, "food");
		Inventory shop = p.getOpenInventory();
		// Food configures no slot 4, yet the click is still expected to be cancelled.
		assertTrue(click(p, 4, PICKUP_ALL).isCancelled());
		// CLONE_STACK matches neither method, and slot 19 is raw index 18, past the 18 shop slots,
		// so it falls in the player's own inventory.
		click(p, 1, CLONE_STACK);
		click(p, 19, PICKUP_ALL);
		assertSame(shop, p.getOpenInventory());
		// Reopening the same inventory directly after closing is expected to make clicks inert: no
		// message and no charge follow.
		p.closeInventory();
		p.openInventory(shop);
		click(p, 1, PICKUP_ALL);
		assertTrue(p.messages.isEmpty());
		assertEquals(100, bank.getBalance(p), 0);
	}

	private void command(CommandSender sender, String... args) {
		shops.onCommand(sender, new Command("shop"), "shop", args);
	}

	private InventoryClickEvent click(Player player, int slot, InventoryAction action) {
		// The tests count slots from 1, but the event takes a 0-based raw index.
		InventoryClickEvent e = new InventoryClickEvent(player, slot - 1, action);
		Bukkit.getPluginManager().callEvent(e);
		return e;
	}

	private String last(Player player) {
		return player.messages.get(player.messages.size() - 1);
	}

	private void write(String name, String json) throws Exception {
		Files.write(new File(folder.getRoot(), name + ".json").toPath(), json.getBytes());
	}
}
