// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
    ItemStack getItemInMainHand();
    ItemStack getItem(int index);
    void setHeldItemSlot(int slot);
    int firstEmpty();
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
