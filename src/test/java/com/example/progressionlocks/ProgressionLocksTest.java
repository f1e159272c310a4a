/*
 * Drives the mod through its events. Each test first rewrites or deletes
 * config/progressionlocks/item_restrictions.json and posts setup on the shared mod bus, which
 * reloads the config and replaces whatever an earlier test left. Each test then posts game events
 * on the static game bus and checks cancellation, chat messages, drops and slot 0. Every player is
 * built fresh, with its progressions given as entity tags.
 */
package com.example.progressionlocks;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickItem;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.Test;

class ProgressionLocksTest {

    /**
     * Relative to the working directory; the first test deletes this folder and expects setup to
     * recreate it.
     */
    private static final Path DIR = Path.of("config", "progressionlocks");
    private static final Path FILE = DIR.resolve("item_restrictions.json");

    // the mod is constructed once, as the game event bus is static
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();

    static {
        new ProgressionLocks(MOD_BUS);
    }

    /**
     * Wraps the entries in the top-level values object and posts setup to reload; overwriting the
     * file drops entries from any earlier call.
     */
    private static void load(String values) throws Exception {
        Files.createDirectories(DIR);
        Files.writeString(FILE, "{\"values\": {" + values + "}}");
        MOD_BUS.post(new FMLCommonSetupEvent());
    }

    /**
     * For example, entry("minecraft:bow", "d", "USE") gives "minecraft:bow": {"progression": "d",
     * "restrictions": ["USE"]}.
     */
    private static String entry(String key, String progression, String type) {
        return "\"%s\": {\"progression\": \"%s\", \"restrictions\": [\"%s\"]}".formatted(key, progression, type);
    }

    /**
     * Three items in slot 0 make a drop's count visible; each progression becomes the entity tag
     * the mod checks, and clientSide picks the level's side.
     */
    private static ServerPlayer player(boolean clientSide, Item held, String... progressions) {
        ServerPlayer player = new ServerPlayer(new Level(clientSide));
        player.getInventory().setItem(0, new ItemStack(held, 3));
        for (String progression : progressions)
            player.addTag(progression);
        return player;
    }

    private static ItemStack held(ServerPlayer player) {
        return player.getInventory().getItem(0);
    }

    @Test
    void firstStartWritesDefaultsAndKeepsEdits() throws Exception {
        // The folder can only be deleted once it is empty, so both files go first.
        Files.deleteIfExists(FILE);
        Files.deleteIfExists(DIR.resolve("types of restrictions.txt"));
        Files.deleteIfExists(DIR);
        // With no file, setup writes the defaults and the list of restriction types; the defaults
        // lock diamond pickup behind diamond_progression.
        MOD_BUS.post(new FMLCommonSetupEvent());
        assertTrue(Files.exists(DIR.resolve("types of restrictions.txt")));
        assertEquals("diamond_progression",
                ProgressionLocksConfig.getRestriction(Items.DIAMOND, RestrictionType.PICKUP).progressionId());

        // A file that exists is read as written, not reset to defaults, so the diamond entry is
        // gone.
        load(entry("minecraft:bow", "bow_progression", "USE"));
        assertNull(ProgressionLocksConfig.getRestriction(Items.DIAMOND, RestrictionType.PICKUP));
    }

    @Test
    void itemEntriesComeBeforeTagEntries() throws Exception {
        // A key starting with # names an item tag, and a key may hold a list of entries instead of
        // one.
        load(entry("#minecraft:hoes", "hoes", "USE") + """
                , "minecraft:wooden_hoe": [
                  {"progression": "a", "restrictions": ["USE"]},
                  {"progression": "b", "restrictions": ["HOLD"]}
                ]""");
        // The wooden hoe gets its own entries a and b in file order, then the tag entry, though
        // the tag key comes first in the file.
        assertEquals(List.of("a", "b", "hoes"), ProgressionLocksConfig.getRestrictions(Items.WOODEN_HOE).stream()
                .map(ProgressionRestriction::progressionId).toList());
        assertEquals(Set.of("a", "b", "hoes"), ProgressionLocksConfig.getProgressionIds());
    }

    @Test
    void badEntriesAreLeftOutAndLoadsReplace() throws Exception {
        // The unknown item and the unknown type FLY are dropped, while the unbound tag's entry c
        // still counts.
        load(entry("minecraft:no_such_item", "a", "USE") + ", " + entry("minecraft:diamond", "b", "FLY") + ", "
                + entry("#minecraft:unbound", "c", "USE") + ", " + entry("minecraft:bow", "d", "USE"));
        assertEquals(Set.of("c", "d"), ProgressionLocksConfig.getProgressionIds());
        assertEquals(List.of(), ProgressionLocksConfig.getRestrictions(Items.DIAMOND));

        load(entry("minecraft:bow", "d", "USE"));
        // A reload replaces the bow's entries rather than adding to them.
        assertEquals(1, ProgressionLocksConfig.getRestrictions(Items.BOW).size());

        // no "values" object
        Files.writeString(FILE, "{" + entry("minecraft:bow", "d", "USE") + "}");
        MOD_BUS.post(new FMLCommonSetupEvent());
        assertEquals(Set.of(), ProgressionLocksConfig.getProgressionIds());
    }

    @Test
    void rightClickOnLockedItemFails() throws Exception {
        load(entry("minecraft:bow", "bow_progression", "USE"));
        ServerPlayer player = player(false, Items.BOW);
        RightClickItem event = NeoForge.EVENT_BUS.post(new RightClickItem(player, held(player)));
        assertTrue(event.isCanceled());
        // A locked item cancels with FAIL and tells the player which progression is missing.
        assertEquals(InteractionResult.FAIL, event.getCancellationResult());
        assertEquals(List.of("You have not unlocked: bow_progression"), player.messages);

        player.addTag("bow_progression");
        assertFalse(NeoForge.EVENT_BUS.post(new RightClickItem(player, held(player))).isCanceled());

        // the client side is never restricted
        ServerPlayer client = player(true, Items.BOW);
        assertFalse(NeoForge.EVENT_BUS.post(new RightClickItem(client, held(client))).isCanceled());
    }

    @Test
    void rightClickOnBlockChecksHeldItemThenBlock() throws Exception {
        // Position (0, 0, 0) holds no block, so the level returns air; that click passing despite
        // the air entry shows air is not checked.
        load(entry("minecraft:bow", "bow_progression", "USE") + ", "
                + entry("minecraft:crafting_table", "table_progression", "USE") + ", "
                + entry("minecraft:air", "air_progression", "USE"));
        ServerPlayer player = player(false, Items.DIAMOND);
        BlockPos table = new BlockPos(0, 64, 0);
        player.level().setBlock(table, new BlockState(new Block(Items.CRAFTING_TABLE)));
        assertTrue(NeoForge.EVENT_BUS.post(new RightClickBlock(player, table, held(player))).isCanceled());

        // a block with no item form
        assertFalse(NeoForge.EVENT_BUS.post(new RightClickBlock(player, new BlockPos(0, 0, 0), held(player))).isCanceled());

        player.getInventory().setItem(0, new ItemStack(Items.BOW, 1));
        // Holding the bow at the locked table adds only the bow message, so the held item is
        // checked first and checking stops at the first lock.
        assertTrue(NeoForge.EVENT_BUS.post(new RightClickBlock(player, table, held(player))).isCanceled());
        assertEquals(List.of("You have not unlocked: table_progression", "You have not unlocked: bow_progression"),
                player.messages);
    }

    @Test
    void useStartOfLockedItemIsCancelled() throws Exception {
        load(entry("minecraft:bow", "bow_progression", "USE"));
        ServerPlayer player = player(false, Items.BOW);
        assertTrue(NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(player, held(player))).isCanceled());
    }

    @Test
    void lockedStackIsDroppedOnTick() throws Exception {
        // HOLD through the hoes tag: on tick the locked player's whole stack of 3 is dropped and
        // slot 0 emptied, while the tagged player keeps all 3.
        load(entry("#minecraft:hoes", "hoe_progression", "HOLD"));
        ServerPlayer locked = player(false, Items.WOODEN_HOE);
        ServerPlayer unlocked = player(false, Items.WOODEN_HOE, "hoe_progression");
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(locked));
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(unlocked));
        assertTrue(held(locked).isEmpty());
        assertEquals("[3 minecraft:wooden_hoe]", locked.dropped.toString());
        assertEquals(3, held(unlocked).getCount());
    }
}
