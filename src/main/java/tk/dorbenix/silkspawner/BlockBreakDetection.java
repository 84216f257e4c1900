/*
 * Turns a broken mob spawner into a named, lored spawner item, so players can pick spawners up
 * with a Silk Touch tool or in creative mode. onBreak checks the tool or game mode, optionally
 * charges the player through the plugin's economy hook, cancels the normal break, clears the block
 * by hand and hands out or drops an item. The item's second lore line ("Type :" plus the enum
 * constant name, or "Blank") is the format BlockPlaceDetection parses when the spawner is placed
 * again.
 */
package tk.dorbenix.silkspawner;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BlockBreakDetection implements Listener {

    /**
     * Set once by the constructor and used to reach the config files.
     */
    SilkSpawner plugin = null;

    public BlockBreakDetection(SilkSpawner Plug){
        plugin = Plug;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onBreak(BlockBreakEvent event){
        // Runs at MONITOR priority, so it skips breaks another listener has already cancelled.
        if(event.isCancelled())return;

        final Block block = event.getBlock();
        final World world = event.getBlock().getWorld();
        final Player player = event.getPlayer();

        // Creative players skip the Silk Touch check; everyone else needs Silk Touch on the
        // main-hand item, or the break proceeds as usual.
        if(!player.getInventory().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH) && !player.getGameMode().equals(GameMode.CREATIVE)){
            //your pick is not silk touched sir
            return;
        }
        if(block.getType() == Material.SPAWNER){

            EntityType entity = getSpawnerEntityType(block);
            ItemStack item = new ItemStack(Material.SPAWNER,1);
            ItemMeta meta = item.getItemMeta();
            assert meta != null;


            // The config is prepared and loaded on every spawner break, before its economy keys
            // are read.
            plugin.getFiles().CreateMainConfig();
            plugin.getFiles().LoadFile();
            // Money is only involved when the config enables it and SilkSpawner managed to hook an
            // economy provider.
            if(plugin.getFiles().getConfigconf().getBoolean("UsingEconPlugin") && SilkSpawner.getEconomy() != null){
                double cost = plugin.getFiles().getConfigconf().getDouble("CostToMine");
                // Too little money cancels the event, so the spawner stays in place and nothing is
                // withdrawn.
                if(SilkSpawner.getEconomy().getBalance(player) < cost){
                    player.sendMessage(ChatColor.RED + "You Don't Have Enough Money To Mine This Spawner");
                    player.sendMessage(ChatColor.RED + "Costs :" + plugin.getFiles().getConfigconf().getDouble("CostToMine"));
                    event.setCancelled(true);
                    return;
                }else{
                    SilkSpawner.getEconomy().withdrawPlayer(player, plugin.getFiles().getConfigconf().getDouble("CostToMine"));
                    player.sendMessage(ChatColor.GOLD + "Withdrawn: " + ChatColor.RED + plugin.getFiles().getConfigconf().getDouble("CostToMine"));
                }
            }
            // A spawner reporting DROPPED_ITEM is treated as blank; BlockPlaceDetection maps the
            // "Blank" lore back to DROPPED_ITEM.
            if(entity.equals(EntityType.DROPPED_ITEM)){
                event.setCancelled(true);
                block.setType(Material.AIR);

                List<String> lore = new ArrayList<String>();
                lore.add(ChatColor.BLUE+"Mob Spawner");
                lore.add(ChatColor.UNDERLINE+"Type :" + "Blank");
                meta.setDisplayName(ChatColor.GOLD+"|| "+"Blank Spawner ||");
                meta.setLore(lore);
                item.setItemMeta(meta);

                player.sendMessage("You mined a blank spawner");
            }else{
                // Cancelling stops the normal break handling; the block is then cleared by hand so
                // only the item built here results.
                event.setCancelled(true);
                block.setType(Material.AIR);


                // For example, CAVE_SPIDER has key "cave_spider", giving the display name "|| cave
                // spider ||".
                meta.setDisplayName(ChatColor.GOLD+"|| "+entity.getKey().getKey().replace("_"," ").toLowerCase()+" ||");
                List<String> Lore = new ArrayList<>();
                Lore.add(ChatColor.BLUE+"Mob Spawner");
                // Uses the enum constant name so EntityType.valueOf can read it back when the item
                // is placed.
                Lore.add(ChatColor.UNDERLINE+"Type :" + entity.name());
                meta.setLore(Lore);
                item.setItemMeta(meta);

                player.sendMessage("You mined a " + entity.getKey().getKey().replace("_"," ").toLowerCase() + " spawner");
            }
            // Creative players receive the item only when a free slot exists; in other modes it
            // drops at the broken block's location.
            if(player.getGameMode().equals(GameMode.CREATIVE)){
                if(player.getInventory().firstEmpty() <= -1){

                    return;
                }else{
                    player.getInventory().addItem(item);
                }

            }else{
                world.dropItemNaturally(block.getLocation(),item);
            }

        }

    }

    /**
     * Reads the creature type from the block's state and throws IllegalArgumentException when the
     * state is not a CreatureSpawner.
     */
    public EntityType getSpawnerEntityType(Block block) {
        BlockState blockState = block.getState();
        if (!(blockState instanceof CreatureSpawner)) {
            throw new IllegalArgumentException("getSpawnerEntityType called on non-spawner block: " + block);
        }
        CreatureSpawner spawner = (CreatureSpawner) blockState;
        return spawner.getSpawnedType();
    }
}
