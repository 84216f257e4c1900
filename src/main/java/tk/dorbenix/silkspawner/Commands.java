/*
 * Handles both plugin commands for players. /silkspawner prints a banner with no arguments,
 * reloads the plugin for holders of SilkSpawner.op, and otherwise shows a help list. /givespawner
 * builds a spawner item with the same "Mob Spawner" / "Type :" lore that the place listener reads,
 * either blank or for a named entity type, and puts it in the inventory or drops it at the
 * player's feet.
 */
package tk.dorbenix.silkspawner;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor {
    private SilkSpawner Plugin = null;

    public Commands(SilkSpawner plugin){
        Plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-human senders get no reply; returning true stops Bukkit from
        // printing usage.
        if(!(sender instanceof HumanEntity)){
            return true;
        }

        Player player = (Player) sender;
        if(command.getName().equalsIgnoreCase("silkspawner")){
            if(args.length <= 0){
                player.sendMessage(ChatColor.RED + "--------------------------------------------------");
                player.sendMessage(ChatColor.GOLD + "Silk Spawner is a simple plugin by SampleAuthor");
                player.sendMessage(ChatColor.RED + "--------------------------------------------------");
                return true;
            }else if(args[0].equalsIgnoreCase("reload")){
                // Reload is gated by the SilkSpawner.op permission; without it only an error
                // message is sent.
                if(player.hasPermission("SilkSpawner.op")){
                    player.sendMessage(ChatColor.YELLOW + "Reloading SilkSpawner. This command is not always advised!");
                    // Re-runs the plugin's disable and enable sequence; see SilkSpawner.onReload.
                    Plugin.onReload();
                    player.sendMessage(ChatColor.GREEN + "SilkSpawner Reloaded");
                }else{
                    player.sendMessage(ChatColor.RED + "FAILED TO PRESENT PERMISSION SilkSpawner.op");
                }
                return true;

            }else if(args[0].equalsIgnoreCase("help")){
                player.sendMessage(ChatColor.RED + "--------------------------------------");
                player.sendMessage(ChatColor.GOLD + "/silkspawner -> Root Command");
                player.sendMessage(ChatColor.GOLD + "/silkspawner reload -> reloads the plugin");
                player.sendMessage(ChatColor.GOLD + "/silkspawner help -> Shows this");
                player.sendMessage(ChatColor.GOLD + "/givespawner -> Gives player a spawner");
                player.sendMessage(ChatColor.RED + "--------------------------------------");
                return true;
            }else{
                player.sendMessage(ChatColor.RED + "--------------------------------------");
                player.sendMessage(ChatColor.GOLD + "/silkspawner -> Root Command");
                player.sendMessage(ChatColor.GOLD + "/silkspawner reload -> reloads the plugin");
                player.sendMessage(ChatColor.GOLD + "/silkspawner help -> Shows this");
                player.sendMessage(ChatColor.GOLD + "/givespawner -> Gives player a spawner");
                player.sendMessage(ChatColor.RED + "--------------------------------------");
                return true;
            }
        }else if(command.getName().equalsIgnoreCase("givespawner")){
            ItemStack item = new ItemStack(Material.SPAWNER);
            ItemMeta meta = item.getItemMeta();
            List<String> lore = new ArrayList<String>();
            lore.add(ChatColor.BLUE+"Mob Spawner");
            // With no argument the item is a blank spawner, in the same format as a mined blank
            // one.
            if(args.length <= 0){
                lore.add(ChatColor.UNDERLINE+"Type :" + "Blank");
                meta.setDisplayName(ChatColor.GOLD+"|| "+"Blank Spawner ||");

            }else{

                try{
                    // Upper-casing lets "cave_spider" match CAVE_SPIDER; a name that matches no
                    // constant makes valueOf throw, which is caught and reported.
                    EntityType entity = EntityType.valueOf(args[0].toUpperCase());
                    lore.add(ChatColor.UNDERLINE+"Type :" + entity.name());
                    meta.setDisplayName(ChatColor.GOLD+"|| "+entity.getKey().getKey().replace("_"," ").toLowerCase()+" ||");

                }catch (Exception e){
                    player.sendMessage(ChatColor.RED + "That Mob Spawner Doesn't Exist");
                    return true;
                }
            }
            meta.setLore(lore);
            item.setItemMeta(meta);
            // firstEmpty returns -1 when no slot is free, and the item then drops at the player's
            // location.
            if(player.getInventory().firstEmpty() <= -1){
                player.getWorld().dropItem(player.getLocation(),item);
            }else {
                player.getInventory().addItem(item);
            }
            return true;

        }
        // Returning false for other command names makes Bukkit show the command's usage message.
        return false;
    }
}
