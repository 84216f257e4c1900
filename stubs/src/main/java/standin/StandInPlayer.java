// Stand-in for a player on a Bukkit server, with the 36 slots of the inventory (main hand in the held slot).
package standin;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;

public class StandInPlayer implements Player, PlayerInventory {
    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public GameMode gameMode = GameMode.SURVIVAL;
    private final StandInServer server;
    private final Location location;
    private final ItemStack[] slots = new ItemStack[36];
    private int held;

    public StandInPlayer(StandInServer server, World world) { this.server = server; location = new Location(world, 0.5, 64, 0.5); }

    public void sendMessage(String message) { messages.add(message); }
    public boolean hasPermission(String name) { return permissions.contains(name); }
    public PlayerInventory getInventory() { return this; }
    public GameMode getGameMode() { return gameMode; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location; }

    public ItemStack getItemInMainHand() { return slots[held] == null ? new ItemStack(Material.AIR) : slots[held]; }
    public ItemStack getItem(int index) { return slots[index]; }
    public void setHeldItemSlot(int slot) { held = slot; }
    public int firstEmpty() { return Arrays.asList(slots).indexOf(null); }
    /**
     * No stacking: each item takes its own empty slot, where Bukkit merges similar stacks first.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            if (firstEmpty() < 0) left.put(i, items[i]);
            else slots[firstEmpty()] = items[i];
        }
        return left;
    }

    public void breakBlock(Block block) throws Exception {
        BlockBreakEvent event = new BlockBreakEvent(block, this);
        server.callEvent(event);
        if (!event.isCancelled()) block.setType(Material.AIR);
    }

    /**
     * Cancelling undoes neither the block nor the used item, as a Bukkit server would.
     */
    public void place(Block block) throws Exception {
        block.setType(slots[held].getType());
        server.callEvent(new BlockPlaceEvent(block, slots[held], this));
        slots[held] = null;
    }
}
