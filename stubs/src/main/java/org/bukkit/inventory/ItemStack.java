// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private Meta meta = new Meta();
    private final Set<Enchantment> enchantments = new HashSet<>();

    public ItemStack(Material type) { this(type, 1); }
    /**
     * The amount is dropped; Bukkit stores it.
     */
    public ItemStack(Material type, int amount) { this.type = type; }
    public Material getType() { return type; }
    public ItemMeta getItemMeta() { return meta.copy(); }
    public boolean setItemMeta(ItemMeta meta) { this.meta = ((Meta) meta).copy(); return true; }
    public boolean containsEnchantment(Enchantment enchantment) { return enchantments.contains(enchantment); }
    /**
     * The level is ignored and unchecked; Bukkit rejects enchantments that cannot apply and bad
     * levels.
     */
    public void addEnchantment(Enchantment enchantment, int level) { enchantments.add(enchantment); }
    @Override public String toString() { return type + " " + meta; }

    private static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;
        public String getDisplayName() { return displayName; }
        public void setDisplayName(String name) { displayName = name; }
        public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
        public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
        Meta copy() { Meta copy = new Meta(); copy.displayName = displayName; copy.lore = lore; return copy; }
        @Override public String toString() { return "name=" + displayName + " lore=" + lore; }
    }
}
