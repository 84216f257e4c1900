// Bukkit API stand-in.
package org.bukkit;

public final class NamespacedKey {
    private final String key;
    /**
     * Key only, with no namespace or format check, unlike Bukkit.
     */
    public NamespacedKey(String key) { this.key = key; }
    public String getKey() { return key; }
}
