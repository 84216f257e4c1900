/*
 * Supplies tab completions for the plugin's two commands. For the first argument of /givespawner
 * it lists every EntityType name containing the typed text, matched case-insensitively. For
 * /silkspawner it offers "help", plus "reload" for players with SilkSpawner.op.
 */
package tk.dorbenix.silkspawner;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class Tabber implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if(!(sender instanceof HumanEntity)){
            // Returning null lets Bukkit fall back to its default completions for non-human
            // senders.
            return null;
        }
        ArrayList<String> feedback = new ArrayList<>();
        Player player = (Player) sender;
        if(command.getName().equalsIgnoreCase("givespawner")){
            if(args.length == 1){
                for(EntityType type : EnumSet.allOf(EntityType.class)){
                    // Substring match, so typing "zom" suggests ZOMBIE and any other constant
                    // containing those letters.
                    if(type.name().toLowerCase().contains(args[0].toLowerCase())){
                        feedback.add(type.name());
                    }

                }
            }

        }else if(command.getName().equalsIgnoreCase("silkspawner")){
            if(args.length == 1){
                feedback.add("help");
                if(player.hasPermission("SilkSpawner.op")){
                    feedback.add("reload");
                }

            }

        }
        return feedback;
    }
}
