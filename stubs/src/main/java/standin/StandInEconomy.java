// Stand-in for an economy plugin serving Vault's Economy, in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy {
    public final Map<OfflinePlayer, Double> balances = new HashMap<>();

    public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player, 0.0); }
    /**
     * Never refuses; Vault responses report success, this one cannot.
     */
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) { balances.put(player, getBalance(player) - amount); return new EconomyResponse(); }
}
