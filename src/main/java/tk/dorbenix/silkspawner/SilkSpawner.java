/*
 * Plugin entry point that wires everything together. onEnable prepares and loads the config, hooks
 * a Vault economy when the config's "UsingEconPlugin" is set, then registers both block listeners
 * and attaches the command executor and tab completer to both commands. The economy is held in a
 * static field that BlockBreakDetection reads through getEconomy. onReload chains onDisable,
 * listener unregistration and onEnable to rebuild every component.
 */
package tk.dorbenix.silkspawner;

import java.util.logging.Level;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import tk.dorbenix.utils.Files;

public final class SilkSpawner extends JavaPlugin{
    /**
     * Stays null unless setupEconomy finds a provider; onDisable resets it.
     */
    public static Economy economy = null;
    Files Files = null;
    BlockBreakDetection BlockBreakClass = null;
    BlockPlaceDetection BlockPlaceClass = null;
    Commands commander = null;
    Tabber tab = null;

    @Override
    public void onEnable() {
        // Plugin startup logic
        LogInfo("Loading SilkSpawner Plugin");
        Files = new Files(this);
        Files.CreateMainConfig();
        Files.LoadFile();
        TestEcon();
        commander = new Commands(this);
        tab = new Tabber();
        BlockBreakClass = new BlockBreakDetection(this);
        BlockPlaceClass = new BlockPlaceDetection(this);

        getServer().getPluginManager().registerEvents(BlockBreakClass,this);
        getServer().getPluginManager().registerEvents(BlockPlaceClass,this);

        // getCommand returns null for a command not declared in plugin.yml, so both names must be
        // declared there.
        getCommand("givespawner").setExecutor(commander);
        getCommand("givespawner").setTabCompleter(tab);
        getCommand("silkspawner").setExecutor(commander);
        getCommand("silkspawner").setTabCompleter(tab);
        LogInfo("Loaded SilkSpawner Plugin");
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        LogInfo("Unloading SilkSpawner Plugin");
        BlockBreakClass = null;
        BlockPlaceClass = null;
        commander = null;
        tab = null;
        Files = null;
        economy = null;

        LogInfo("Unloaded SilkSpawner Plugin");
    }

    public void onReload(){
        LogInfo("Reloading Plugin");
        onDisable();
        // Removes the old listeners; without this, the new onEnable would register a second pair
        // and each event would be handled twice.
        HandlerList.unregisterAll(this);
        onEnable();
    }

    public void LogInfo(String str){
        getServer().getLogger().info("[SS]"+str);
    }

    public Files getFiles(){return Files;}

    private void TestEcon(){
        // The hook is only attempted when the config enables it; a failed hook is just logged.
        boolean Econ = getFiles().getConfigconf().getBoolean("UsingEconPlugin");

        if(Econ){
            if(setupEconomy()){
                LogInfo("Hooked Vault for econ");
            }else{
                getServer().getLogger().log(Level.WARNING,ChatColor.RED+"FAILED TO LOAD ECON HOOK");
            }
        }
    }

    public static Economy getEconomy() {
        return economy;
    }

    private boolean setupEconomy() {
        // Looks up the Economy service registered through Vault; with no provider the field stays
        // null and the method returns false.
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }
}
