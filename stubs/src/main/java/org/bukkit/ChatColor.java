// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    RED('c'), GOLD('6'), BLUE('9'), UNDERLINE('n'), YELLOW('e'), GREEN('a');
    private final char code;
    ChatColor(char code) { this.code = code; }
    @Override public String toString() { return "\u00a7" + code; }
}
