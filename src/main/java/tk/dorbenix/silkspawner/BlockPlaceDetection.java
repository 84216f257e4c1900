/*
 * Restores the mob type of a spawner item when it is placed, by reading the lore that
 * BlockBreakDetection and the givespawner command write. Only placed spawners whose item lore
 * contains "Mob Spawner" and has a second line are changed; the text after the last colon of that
 * line picks the type. Blank items become DROPPED_ITEM spawners with a spawn count of zero.
 */
package tk.dorbenix.silkspawner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class BlockPlaceDetection implements Listener {
    SilkSpawner Plugin = null;

    public BlockPlaceDetection(SilkSpawner plug){
        Plugin = plug;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlace(BlockPlaceEvent event){
        // Runs at MONITOR priority, so cancelled placements and those the player may not build are
        // ignored.
        if(event.isCancelled())return;
        if(!event.canBuild())return;

        World world = event.getBlockPlaced().getWorld();
        Location location = event.getBlockPlaced().getLocation();

        if(event.getBlockPlaced().getType().equals(Material.SPAWNER)){
            ItemMeta meta = event.getItemInHand().getItemMeta();
            if(meta == null)return;
            List<String> Lore = meta.getLore();
            if(Lore == null)return;
            // A holder is needed because the lambda below can only capture effectively final
            // locals.
            AtomicReference<Boolean> Flag = new AtomicReference<>(false);
            Lore.forEach(line ->{
                if(line.contains("Mob Spawner"))Flag.set(true);
            });

            // the type line is the second lore entry
            if(Flag.get() && Lore.size()>= 2){
                String name = Lore.get(1);
                // For "§nType :ZOMBIE", the split gives ["§nType ", "ZOMBIE"], and the last part
                // "ZOMBIE" is the type name.
                String[] parts = name.split(":");
                EntityType Type = null;
                if(parts[parts.length-1].equalsIgnoreCase("Blank")){
                    Type = EntityType.DROPPED_ITEM;
                }else{
                    // valueOf needs the exact constant name and throws IllegalArgumentException
                    // for anything else.
                    Type = EntityType.valueOf(parts[parts.length-1]);
                }
                // Reads the state of the block now at the placed location; changes apply only
                // after update().
                CreatureSpawner spawner = (CreatureSpawner)world.getBlockAt(location).getState();

                spawner.setSpawnedType(Type);

                if(parts[parts.length-1].equalsIgnoreCase("Blank")){
                    event.getPlayer().sendMessage("You placed blank spawner");
                    // A spawn count of zero is what marks the spawner as blank.
                    spawner.setSpawnCount(0);
                    spawner.update();
                }else{
                    event.getPlayer().sendMessage("You placed " + Type.getKey().getKey().toLowerCase().replace("_"," ") + " spawner");
                    spawner.update();


                }
            }

        }
    }
}
