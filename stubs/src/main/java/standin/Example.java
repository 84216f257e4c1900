// Example start: the stand-in server enables plugin jar args[0]; a player gives, places and mines a spawner of mob args[1].
package standin;

import java.io.File;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class Example {
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("target/server"));
        server.load(new File(args[0]));
        StandInWorld world = new StandInWorld();
        StandInPlayer player = new StandInPlayer(server, world);
        ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
        pickaxe.addEnchantment(Enchantment.SILK_TOUCH, 1);
        player.addItem(pickaxe);
        server.dispatchCommand(player, "givespawner " + args[1]);
        Block block = world.getBlockAt(new Location(world, 2, 64, 2));
        player.setHeldItemSlot(1);
        player.place(block);
        player.setHeldItemSlot(0);
        player.breakBlock(block);
        server.log.forEach(System.out::println);
        player.messages.forEach(System.out::println);
        world.drops.forEach(drop -> System.out.println("Dropped " + drop.getItemStack()));
    }
}
