// Stand-in for a Bukkit world: blocks at whole coordinates, AIR until set, and the items dropped in it.
package standin;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {
    public final List<Drop> drops = new ArrayList<>();
    private final Map<String, Block> blocks = new HashMap<>();

    public record Drop(Location location, ItemStack itemStack) implements Item { public ItemStack getItemStack() { return itemStack; } }

    public Block getBlockAt(Location at) {
        return blocks.computeIfAbsent(at.getBlockX() + "," + at.getBlockY() + "," + at.getBlockZ(),
                key -> new StandInBlock(new Location(this, at.getBlockX(), at.getBlockY(), at.getBlockZ())));
    }

    public Item dropItem(Location location, ItemStack item) { Drop drop = new Drop(location, item); drops.add(drop); return drop; }

    /**
     * Drops at the exact Location object given, where Bukkit's dropItemNaturally adds a random
     * offset.
     */
    public Item dropItemNaturally(Location location, ItemStack item) { return dropItem(location, item); }

    // A new spawner spawns PIG; update() writes its state back.
    private static class StandInBlock implements Block {
        private final Location location;
        private Material type = Material.AIR;
        private EntityType spawnedType;
        private int spawnCount;

        StandInBlock(Location location) { this.location = location; }
        public Material getType() { return type; }
        public void setType(Material type) { this.type = type; spawnedType = EntityType.PIG; spawnCount = 4; }
        public World getWorld() { return location.getWorld(); }
        public Location getLocation() { return location; }
        public BlockState getState() { return type == Material.SPAWNER ? new Spawner() : () -> true; }

        private class Spawner implements CreatureSpawner {
            private EntityType stateType = spawnedType;
            private int stateCount = spawnCount;
            public EntityType getSpawnedType() { return stateType; }
            public void setSpawnedType(EntityType type) { stateType = type; }
            public int getSpawnCount() { return stateCount; }
            public void setSpawnCount(int count) { stateCount = count; }
            public boolean update() { spawnedType = stateType; spawnCount = stateCount; return true; }
        }
    }
}
