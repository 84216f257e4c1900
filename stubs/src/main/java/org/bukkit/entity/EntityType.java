// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.NamespacedKey;

public enum EntityType {
    DROPPED_ITEM, ZOMBIE, SKELETON, SPIDER, CAVE_SPIDER, BLAZE, PIG;
    public NamespacedKey getKey() { return new NamespacedKey(this == DROPPED_ITEM ? "item" : name().toLowerCase()); }
}
