// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent {
    private final ItemStack itemInHand;
    public BlockPlaceEvent(Block placed, ItemStack itemInHand, Player player) { super(placed, player); this.itemInHand = itemInHand; }
    public Block getBlockPlaced() { return getBlock(); }
    public ItemStack getItemInHand() { return itemInHand; }
    /**
     * Fixed at true; Bukkit reports whether building is allowed there.
     */
    public boolean canBuild() { return true; }
}
