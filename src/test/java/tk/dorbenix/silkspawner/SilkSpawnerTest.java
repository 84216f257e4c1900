package tk.dorbenix.silkspawner;

import static org.bukkit.ChatColor.*;
import static org.bukkit.Material.*;
import static org.bukkit.entity.EntityType.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import standin.*;

public class SilkSpawnerTest {
    /**
     * Gives every test an empty server root, so no config.yml carries over from another test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    StandInServer server;
    StandInWorld world = new StandInWorld();
    StandInPlayer player;
    JavaPlugin plugin;
    Path config;

    @Before public void start() {
        server = new StandInServer(folder.getRoot());
        player = new StandInPlayer(server, world);
        config = folder.getRoot().toPath().resolve("plugins/SilkSpawner/config.yml");
    }

    /**
     * plugin is set only by enable(), so every test must call it.
     */
    @After public void stop() { plugin.onDisable(); }

    /**
     * Reads plugin.yml from the compiled classes, so the plugin must be built before the tests
     * run.
     */
    void enable() throws Exception { plugin = server.load(new File("target/classes")); }

    void command(String line) { server.dispatchCommand(player, line); }

    Block at(int x) { return world.getBlockAt(new Location(world, x, 64, 0)); }

    /**
     * setType resets the block to a PIG spawner, so the mob type set afterwards reaches the block
     * only through update().
     */
    Block spawner(int x, EntityType type) {
        at(x).setType(SPAWNER);
        CreatureSpawner state = stateOf(x);
        state.setSpawnedType(type);
        state.update();
        return at(x);
    }

    CreatureSpawner stateOf(int x) { return (CreatureSpawner) at(x).getState(); }

    void holdSilkPickaxe() {
        ItemStack pickaxe = new ItemStack(DIAMOND_PICKAXE);
        pickaxe.addEnchantment(Enchantment.SILK_TOUCH, 1);
        player.addItem(pickaxe);
    }

    void fillInventory() { for (int i = 0; i < 36; i++) player.addItem(new ItemStack(STONE)); }

    void assertSpawnerItem(ItemStack item, String name, String type) {
        assertEquals(GOLD + "|| " + name + " ||", item.getItemMeta().getDisplayName());
        assertEquals(List.of(BLUE + "Mob Spawner", UNDERLINE + "Type :" + type), item.getItemMeta().getLore());
    }

    @Test public void enableWritesConfigOnceAndWarnsWithoutEconomy() throws Exception {
        enable();
        assertTrue(Files.exists(config));
        plugin.onDisable();
        Files.writeString(config, "UsingEconPlugin: true");
        plugin.onEnable();
        // The rewritten config survives the second enable, so an existing config.yml is not
        // overwritten.
        assertEquals("UsingEconPlugin: true", Files.readString(config));
        // Only the second enable, with UsingEconPlugin true and no Economy registered, logs the
        // econ warning.
        assertEquals(List.of("INFO [SS]Loading SilkSpawner Plugin", "INFO [SS]Loaded SilkSpawner Plugin", "INFO [SS]Unloading SilkSpawner Plugin",
                "INFO [SS]Unloaded SilkSpawner Plugin", "INFO [SS]Loading SilkSpawner Plugin", "WARNING " + RED + "FAILED TO LOAD ECON HOOK"), server.log.subList(0, 6));
        holdSilkPickaxe();
        player.breakBlock(spawner(1, ZOMBIE));
        assertEquals(1, world.drops.size());
    }

    @Test public void silkspawnerShowsBannerAndHelpAndReloadsWithPermission() throws Exception {
        enable();
        command("silkspawner");
        assertEquals(GOLD + "Silk Spawner is a simple plugin by SampleAuthor", player.messages.get(1));
        command("silkspawner help");
        command("silkspawner other");
        assertEquals(GOLD + "/givespawner -> Gives player a spawner", player.messages.get(7));
        // Messages 9 to 14 must repeat messages 3 to 8, tying the output of an unknown subcommand
        // to that of help.
        assertEquals(player.messages.subList(3, 9), player.messages.subList(9, 15));
        command("silkspawner reload");
        assertEquals(RED + "FAILED TO PRESENT PERMISSION SilkSpawner.op", player.messages.get(15));
        server.dispatchCommand(server.console, "silkspawner reload");
        server.dispatchCommand(server.console, "givespawner zombie");
        // Console replies would land in the log, which still holds just two lines, so neither
        // console command produced output.
        assertEquals(2, server.log.size());
        player.permissions.add("SilkSpawner.op");
        command("silkspawner reload");
        assertEquals(GREEN + "SilkSpawner Reloaded", player.messages.get(17));
        assertEquals(7, server.log.size());
        command("givespawner zombie");
        player.place(at(1));
        assertEquals(19, player.messages.size());
    }

    @Test public void givespawnerGivesSpawnerOrDropsItWhenFull() throws Exception {
        enable();
        command("givespawner Zombie");
        assertSpawnerItem(player.getItem(0), "zombie", "ZOMBIE");
        command("givespawner dragon");
        assertEquals(List.of(RED + "That Mob Spawner Doesn't Exist"), player.messages);
        fillInventory();
        command("givespawner cave_spider");
        // With no free slot, the item is dropped at the player's own Location object.
        assertSame(player.getLocation(), world.drops.get(0).location());
        // CAVE_SPIDER becomes "cave spider": underscores turn into spaces.
        assertSpawnerItem(world.drops.get(0).getItemStack(), "cave spider", "CAVE_SPIDER");
    }

    @Test public void tabCompletesMobsAndSubcommandsForPlayersOnly() throws Exception {
        enable();
        // Matches by substring and ignores case, so "SpIdEr" also returns CAVE_SPIDER.
        assertEquals(List.of("SPIDER", "CAVE_SPIDER"), server.tabComplete(player, "givespawner SpIdEr"));
        assertEquals(List.of("help"), server.tabComplete(player, "silkspawner "));
        player.permissions.add("SilkSpawner.op");
        // Subcommands are not filtered by the typed "r"; reload is offered only with
        // SilkSpawner.op.
        assertEquals(List.of("help", "reload"), server.tabComplete(player, "silkspawner r"));
        assertNull(server.tabComplete(server.console, "givespawner z"));
    }

    @Test public void onlySilkTouchMinesSpawnerIntoDroppedItem() throws Exception {
        enable();
        // Without silk touch the spawner is removed with no drop and no message.
        player.breakBlock(spawner(1, ZOMBIE));
        holdSilkPickaxe();
        player.breakBlock(spawner(2, ZOMBIE));
        at(3).setType(STONE);
        player.breakBlock(at(3));
        assertEquals(List.of(AIR, AIR, AIR), List.of(at(1).getType(), at(2).getType(), at(3).getType()));
        assertSame(at(2).getLocation(), world.drops.get(0).location());
        assertSpawnerItem(world.drops.get(0).getItemStack(), "zombie", "ZOMBIE");
        assertEquals(List.of("You mined a zombie spawner"), player.messages);
        // Slot 1 is empty, so the hand holds AIR, yet in creative mode the blaze spawner still
        // ends up in slot 1, the first empty one.
        player.gameMode = GameMode.CREATIVE;
        player.setHeldItemSlot(1);
        player.breakBlock(spawner(4, BLAZE));
        assertSpawnerItem(player.getItem(1), "blaze", "BLAZE");
        fillInventory();
        player.breakBlock(spawner(5, PIG));
        // The only drop is still the zombie one: with a full inventory, the pig spawner is not
        // dropped.
        assertEquals(1, world.drops.size());
    }

    @Test public void miningChargesCostToMineAndRefusesThePoorer() throws Exception {
        Files.createDirectories(config.getParent());
        Files.writeString(config, "UsingEconPlugin: true\nCostToMine: 100.0");
        StandInEconomy economy = new StandInEconomy();
        // Registered before enable() so the Vault hook finds it.
        server.register(Economy.class, economy);
        economy.balances.put(player, 150.0);
        enable();
        assertTrue(server.log.contains("INFO [SS]Hooked Vault for econ"));
        holdSilkPickaxe();
        player.breakBlock(spawner(1, ZOMBIE));
        player.breakBlock(spawner(2, SKELETON));
        assertEquals(SKELETON, stateOf(2).getSpawnedType());
        assertEquals(1, world.drops.size());
        // The first mine leaves 150 - 100 = 50, short of the second 100, so that break is
        // cancelled and the skeleton spawner stays.
        assertEquals(50.0, economy.getBalance(player), 0);
        assertEquals(List.of(GOLD + "Withdrawn: " + RED + "100.0", "You mined a zombie spawner",
                RED + "You Don't Have Enough Money To Mine This Spawner", RED + "Costs :100.0"), player.messages);
    }

    @Test public void placedSpawnerItemTakesItsMobTypeAndBlankRoundTrips() throws Exception {
        enable();
        command("givespawner zombie");
        player.place(at(1));
        player.addItem(new ItemStack(SPAWNER));
        player.place(at(2));
        command("givespawner");
        player.place(at(3));
        // A SPAWNER item with no name or lore keeps the block's default PIG; givespawner with no
        // mob gives an item that places DROPPED_ITEM.
        assertEquals(List.of(ZOMBIE, PIG, DROPPED_ITEM), List.of(stateOf(1).getSpawnedType(), stateOf(2).getSpawnedType(), stateOf(3).getSpawnedType()));
        assertEquals(0, stateOf(3).getSpawnCount());
        holdSilkPickaxe();
        player.breakBlock(at(3));
        assertSpawnerItem(world.drops.get(0).getItemStack(), "Blank Spawner", "Blank");
        player.addItem(world.drops.get(0).getItemStack());
        player.setHeldItemSlot(1);
        player.place(at(3));
        assertEquals(DROPPED_ITEM, stateOf(3).getSpawnedType());
        // The plain SPAWNER item is reported as a blank spawner, though its block spawns PIG.
        assertEquals(List.of("You placed zombie spawner", "You placed blank spawner", "You mined a blank spawner", "You placed blank spawner"), player.messages);
    }
}
