// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, STONE, SPAWNER, DIAMOND_PICKAXE }
