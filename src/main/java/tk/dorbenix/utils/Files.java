package tk.dorbenix.utils;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import tk.dorbenix.silkspawner.SilkSpawner;

public class Files {
	Plugin plugin = null;
	private File ConfigFile;
	private YamlConfiguration Configconf; // define YamlConfiguration Objects

	public Files(SilkSpawner plug) {
		plugin = plug;
	}

	public void CreateMainConfig(){
		//getting Config File for Main Config
        ConfigFile = new File(plugin.getDataFolder(), "config.yml");
        // Make the Config
        if (!(ConfigFile.exists())) { //does not exist yet
            ConfigFile.getParentFile().mkdirs();// creat all parents directories tree
            plugin.saveDefaultConfig();// copy the default config from the resources
        }
	}
	
    /**
     * Re-reads config.yml from disk on each call and replaces the previously loaded object. Call
     * CreateMainConfig first so the file exists.
     */
    public void LoadFile(){
    	//getting Config File for Main Config
        ConfigFile = new File(plugin.getDataFolder(), "config.yml");
    	//loading main Config File
        Configconf = YamlConfiguration.loadConfiguration(ConfigFile);
    }

    /**
     * Returns null until LoadFile has been called at least once.
     */
    public YamlConfiguration getConfigconf() {
        return Configconf;
}
 


}
