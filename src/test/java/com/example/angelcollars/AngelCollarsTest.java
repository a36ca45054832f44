/*
 * Checks the mod end to end through the example's static helpers: one game bus built in start is
 * shared by every test, while the level and owner fields are created afresh for each test method,
 * in the Nether with a survival owner. Config files are written to disk and reloaded through
 * loadConfigs, and clearConfigs resets both to empty JSON objects after every test so no setting
 * carries over. The tests cover first-run registration and defaults, what a collar stores, how
 * configs decide who drops one and its colour, tooltip text, and when a block click revives.
 */
package com.example.angelcollars;

import static com.example.angelcollars.AngelCollarsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AngelCollarsTest {
    /**
     * Relative paths, so the files sit under config in the working directory; loadConfigs writes
     * them before asking the config classes to reload.
     */
    static final Path COMMON = Path.of("config/angelcollars-common.json"), COLORS = Path.of("config/angelcollars-colors.json");
    static final BlockPos POS = new BlockPos(2, 64, 2);
    /**
     * Static so the bus from start outlives each per-test instance.
     */
    static IEventBus gameBus;

    ServerLevel level = new ServerLevel(Level.NETHER);
    Player owner = new Player(level, false);

    @BeforeAll
    static void start() { gameBus = startGame(); }

    @AfterEach
    void clearConfigs() throws IOException { loadConfigs("{}", "{}"); }

    /**
     * Both files are written before either load call, so each config class reads the new contents.
     */
    static void loadConfigs(String common, String colors) throws IOException {
        Files.writeString(COMMON, common);
        Files.writeString(COLORS, colors);
        AngelCollarsGeneralConfig.load();
        CollarColorConfig.load();
    }

    /**
     * The owner is rebuilt with the level because a player joins its level's list on construction
     * and getOwner searches only the pet's level.
     */
    void moveTo(ResourceKey<Level> dimension, boolean creative) {
        level = new ServerLevel(dimension);
        owner = new Player(level, creative);
    }

    /**
     * First entry of a death's drops; for an untamed or blacklisted pet it carries no custom data.
     */
    ItemStack collarOf(TamableAnimal pet) { return die(gameBus, pet).get(0).getItem(); }

    /**
     * A collar without PetData or CollarColor reads as 0, that is WHITE; a collar with no custom
     * data at all fails here instead.
     */
    static int collarColor(ItemStack collar) { return collar.get(DataComponents.CUSTOM_DATA).copyTag().getCompound("PetData").getByte("CollarColor"); }

    RightClickBlock useOnBlock(BlockState block, ItemStack collar) {
        level.setBlock(POS, block, 3);
        return useOn(gameBus, owner, collar, POS);
    }

    RightClickBlock useRexCollarOn(BlockState block) { return useOnBlock(block, collarOf(rex(EntityType.WOLF, owner))); }

    /**
     * A revived pet is Rex at the full 20 health though he died at 0, standing on the block's
     * centre one up: POS 2,64,2 gives 2.5, 65.0, 2.5. One sound, a particle total of 10 and the
     * clicked stack at count 0 are also expected.
     */
    void assertRevived(RightClickBlock click) {
        TamableAnimal pet = (TamableAnimal) level.getAllEntities().get(0);
        assertEquals(List.of(true, InteractionResult.SUCCESS), List.of(click.isCanceled(), click.getCancellationResult()));
        assertEquals(List.of("Rex", 20F, 2.5, 65.0, 2.5), List.of(pet.getCustomName().getString(), pet.getHealth(), pet.getX(), pet.getY(), pet.getZ()));
        assertSame(owner, pet.getOwner());
        assertEquals(List.of(1, 10, 0), List.of(level.playedSounds.size(), level.particlesSent, click.getItemStack().getCount()));
    }

    @Test
    void modRegistersCollarAndWritesDefaultConfigsOnFirstRun() throws IOException {
        // Delete throws when a file is absent, so both must already exist; clearConfigs rewrites
        // them after every earlier test.
        Files.delete(COMMON);
        Files.delete(COLORS);
        // With no files, a fresh start falls back to defaults: bed revival off, example:pet
        // blacklisted, and the raccoon's collar gray.
        startGame();
        assertEquals("angelcollars:pet_collar", BuiltInRegistries.ITEM.getKey(ModItems.PET_COLLAR.get()).toString());
        assertFalse(AngelCollarsGeneralConfig.allowBedRevival());
        assertTrue(AngelCollarsGeneralConfig.isBlacklisted("example:pet"));
        assertEquals(DyeColor.GRAY, CollarColorConfig.getCollarColorForEntity("alexsmobs:raccoon"));
    }

    @Test
    void ownedPetDropsOnlyACollarHoldingIt() {
        var drops = die(gameBus, rex(EntityType.WOLF, owner));
        CompoundTag tag = drops.get(0).getItem().get(DataComponents.CUSTOM_DATA).copyTag(), pet = tag.getCompound("PetData");
        assertEquals(1, drops.size());
        // Entity saving also writes Pos and UUID, yet only these five keys remain, so the stored
        // pet loses both and gains its type id.
        assertEquals(Set.of("id", "CustomName", "Health", "Owner", "CollarColor"), pet.getAllKeys());
        assertEquals(List.of("minecraft:wolf", "minecraft:wolf", owner.getUUID()), List.of(tag.getString("EntityType"), pet.getString("id"), pet.getUUID("Owner")));
        // The name is stored as component JSON, a quoted string, so only containment is checked.
        assertTrue(pet.getString("CustomName").contains("Rex"));
    }

    @Test
    void configsDecideWhoLeavesACollarAndItsColour() throws IOException {
        // An untamed wolf leaves only the ordinary drop, with no collar data.
        assertNull(collarOf(EntityType.WOLF.create(level)).get(DataComponents.CUSTOM_DATA));
        Wolf wolf = rex(EntityType.WOLF, owner);
        wolf.setCollarColor(DyeColor.GREEN);
        // GREEN is 13 in dye order; the parrot writes no collar colour of its own and still gets
        // 14, RED.
        assertEquals(List.of(13, 14), List.of(collarColor(collarOf(wolf)), collarColor(collarOf(rex(EntityType.PARROT, owner)))));
        // Config then blacklists parrots, forces wolves to light_blue and maps x:y to an unknown
        // colour name.
        loadConfigs("{\"collarBlacklist\": [\"minecraft:parrot\"]}", "{\"minecraft:wolf\": \"light_blue\", \"x:y\": \"sparkly\"}");
        // light_blue is 3, overriding the wolf's own green.
        assertEquals(3, collarColor(collarOf(wolf)));
        assertNull(collarOf(rex(EntityType.PARROT, owner)).get(DataComponents.CUSTOM_DATA));
        // An unknown colour name gives no colour rather than an error.
        assertNull(CollarColorConfig.getCollarColorForEntity("x:y"));
        loadConfigs("{\"allowBedRevival\": true}", "{}");
        // Malformed JSON after a valid file: the earlier true is dropped and, as the raccoon
        // lookup shows, built-in defaults are not restored either, so every setting ends empty.
        loadConfigs("{", "{");
        assertFalse(AngelCollarsGeneralConfig.allowBedRevival());
        assertTrue(AngelCollarsGeneralConfig.getCollarBlacklist().isEmpty());
        assertNull(CollarColorConfig.getCollarColorForEntity("alexsmobs:raccoon"));
    }

    @Test
    void tooltipNamesThePetThenItsType() {
        // Name line first, then the type's display name.
        assertEquals(List.of("Rex", "Wolf"), tooltip(collarOf(rex(EntityType.WOLF, owner))));
    }

    @Test
    void tooltipSkipsBadNamesAndEmptyCollars() {
        ItemStack collar = new ItemStack(ModItems.PET_COLLAR.get());
        // A collar with no custom data shows nothing.
        assertEquals(List.of(), tooltip(collar));
        CompoundTag tag = new CompoundTag(), pet = new CompoundTag();
        // An unterminated JSON name; the test expects that line skipped without an error.
        pet.putString("CustomName", "{\"text\":");
        tag.put("PetData", pet);
        // The type line comes from the path alone: modid:snow_golem becomes Snow Golem,
        // underscores turned to spaces and each word capitalised.
        tag.putString("EntityType", "modid:snow_golem");
        collar.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        assertEquals(List.of("Snow Golem"), tooltip(collar));
    }

    @Test
    void chargedAnchorInTheNetherRevivesThePet() {
        assertRevived(useRexCollarOn(anchor(4)));
        // One revival uses one charge: 4 becomes 3.
        assertEquals(3, level.getBlockState(POS).getValue(RespawnAnchorBlock.CHARGE));
    }

    @Test
    void bedInTheOverworldRevivesThePetWhenAllowed() throws IOException {
        // Bed revival has to be switched on before a bed does anything.
        loadConfigs("{\"allowBedRevival\": true}", "{}");
        moveTo(Level.OVERWORLD, false);
        assertRevived(useRexCollarOn(Blocks.RED_BED.defaultBlockState()));
    }

    @Test
    void revivalNeedsChargeAPetTheNetherOrAnAllowedFreeBed() throws IOException {
        // An empty anchor does not revive; the same collar is reused for every later attempt.
        ItemStack collar = useRexCollarOn(anchor(0)).getItemStack();
        // A collar holding no pet still cancels the click on a charged anchor but spawns nothing.
        assertTrue(useOnBlock(anchor(4), new ItemStack(ModItems.PET_COLLAR.get())).isCanceled());
        assertEquals(List.of(), level.getAllEntities());
        moveTo(Level.OVERWORLD, false);
        // Outside the Nether a charged anchor is ignored, as is a bed while bed revival is off.
        assertFalse(useOnBlock(anchor(4), collar).isCanceled());
        assertFalse(useOnBlock(Blocks.RED_BED.defaultBlockState(), collar).isCanceled());
        loadConfigs("{\"allowBedRevival\": true}", "{}");
        // Stone on the block above the bed, where the pet would appear, stops the revival though
        // the click is still cancelled.
        level.setBlock(POS.above(), Blocks.STONE.defaultBlockState(), 3);
        assertTrue(useOnBlock(Blocks.RED_BED.defaultBlockState(), collar).isCanceled());
        assertEquals(List.of(), level.getAllEntities());
        // In creative the collar is not used up: the pet appears and the count stays 1.
        moveTo(Level.NETHER, true);
        useOnBlock(anchor(4), collar);
        assertEquals(List.of(1, 1), List.of(collar.getCount(), level.getAllEntities().size()));
    }
}
