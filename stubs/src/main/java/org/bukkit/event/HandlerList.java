// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.plugin.Plugin;

public class HandlerList {
    /**
     * Fails the cast unless the plugin's server is a StandInServer, unlike Bukkit.
     */
    public static void unregisterAll(Plugin plugin) { ((standin.StandInServer) plugin.getServer()).unregisterAll(plugin); }
}
