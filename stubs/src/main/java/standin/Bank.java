// Stand-in for an economy plugin serving Vault's Economy.
package standin;

import java.util.HashMap;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

public class Bank implements Economy {

	private HashMap<UUID, Double> balances = new HashMap<>();
	private double start;

	public Bank(double start) {
		this.start = start;
	}

	public double getBalance(Player player) {
		return balances.getOrDefault(player.getUniqueId(), start);
	}

	@Override
	public boolean has(Player player, double amount) {
		return getBalance(player) >= amount;
	}

	@Override
	public void withdrawPlayer(Player player, double amount) {
		depositPlayer(player, -amount);
	}

	@Override
	public void depositPlayer(Player player, double amount) {
		balances.put(player.getUniqueId(), getBalance(player) + amount);
	}
}
