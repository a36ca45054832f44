// Plays the game's part: loads the mod as NeoForge would; Rex the wolf dies, his collar's tooltip is read, and he is revived.
package com.example.angelcollars;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Drives the mod through one pet's life from outside the game: startGame wires the mod and game
 * buses and subscribes the handler classes, rex makes a tamed, named pet, die posts its drops
 * event, tooltip reads a collar's hover text, and useOn posts a block right-click with an item in
 * hand. main chains them in that order, because the collar item exists only after registration and
 * only a collar filled by die has a pet to revive. The test class imports these same static
 * helpers, so changing one changes what every test checks.
 */
public class AngelCollarsExample {
    /** The loader's part: returns the game bus with the mod's subscribers on it. */
    static IEventBus startGame() {
        // Registration is posted on the mod bus, while death and block-use events go to the game
        // bus that is returned.
        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        // The mod's constructor receives the mod bus before anything is posted on it, so whatever
        // it subscribes there sees the RegisterEvent below.
        new AngelCollarsMod(modBus);
        // Deferred registers hooked to the mod bus create their entries only when this event is
        // posted; before it, ModItems.PET_COLLAR has no item behind it.
        modBus.post(new RegisterEvent());
        // Passing a class subscribes its static event methods, so neither handler class needs an
        // instance.
        gameBus.register(ModEvents.class);
        gameBus.register(AnchorUseHandler.class);
        return gameBus;
    }

    static <T extends TamableAnimal> T rex(EntityType<T> type, Player owner) {
        T pet = type.create(owner.level());
        // Taming records the owner's UUID, which the collar later stores and getOwner matches
        // against the level's players after revival.
        pet.tame(owner);
        pet.setCustomName(Component.literal("Rex"));
        return pet;
    }

    /** The pet dies beside one ordinary drop; returns the drops the game then spawns. */
    static List<ItemEntity> die(IEventBus gameBus, LivingEntity pet) {
        // Health is zeroed first so the drops event carries an entity that has died, as the game
        // would post it.
        pet.setHealth(0);
        // A mutable list holding one ordinary item: handlers edit it in place, and the tests
        // expect an owned pet's list to end as a single collar, which a List.of list could not
        // allow.
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(pet.level(), 0, 0, 0, new ItemStack(new Item(new Item.Properties())))));
        // The same list is returned once the post finishes, since handlers change it rather than
        // produce a new one.
        gameBus.post(new LivingDropsEvent(pet, drops));
        return drops;
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The empty tooltip context supplies no registry lookup, so the text has to be built
        // without one; NORMAL asks for the non-advanced tooltip.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        // Each line is flattened to plain text, so a collar that adds nothing gives an empty list.
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * Charge is the anchor's fill level from 0 to 4; the tests use 4 for full and 0 for empty.
     */
    static BlockState anchor(int charge) { return Blocks.RESPAWN_ANCHOR.defaultBlockState().setValue(RespawnAnchorBlock.CHARGE, charge); }

    static RightClickBlock useOn(IEventBus gameBus, Player player, ItemStack held, BlockPos pos) {
        // The event is built from the player and position only, so the item must already be in the
        // main hand; whatever was held before is replaced.
        player.setItemInHand(held);
        // post hands back the event it was given, which then carries the cancellation and result
        // set by the handlers.
        return gameBus.post(new RightClickBlock(player, pos));
    }

    public static void main(String[] args) {
        IEventBus gameBus = startGame();
        System.out.println("Loaded " + BuiltInRegistries.ITEM.getKey(ModItems.PET_COLLAR.get()) + ", configs "
                + List.of(FMLPaths.CONFIGDIR.get().toFile().list()));

        // The Nether, because the tests show a charged anchor revives only there; in the Overworld
        // the same click is left uncancelled.
        ServerLevel nether = new ServerLevel(Level.NETHER);
        // A survival player (false), so the collar is used up; constructing it also puts it in the
        // level's player list that getOwner searches.
        Player owner = new Player(nether, false);
        List<ItemEntity> drops = die(gameBus, rex(EntityType.WOLF, owner));
        // After the handlers ran, the first drop is the collar that took the ordinary item's
        // place.
        ItemStack collar = drops.get(0).getItem();
        // copyTag returns a copy, so reading it cannot change the collar's stored data.
        var tag = collar.get(DataComponents.CUSTOM_DATA).copyTag();
        System.out.println("Rex died, drops " + drops.size() + " " + BuiltInRegistries.ITEM.getKey(collar.getItem())
                + ", EntityType " + tag.getString("EntityType") + ", PetData " + tag.getCompound("PetData").getAllKeys());
        System.out.println("Tooltip: " + tooltip(collar));

        BlockPos anchor = new BlockPos(0, 64, 0);
        // A full anchor; one revival takes it from 4 to 3.
        nether.setBlock(anchor, anchor(4), 3);
        RightClickBlock click = useOn(gameBus, owner, collar, anchor);
        // Players are kept apart from the entity list, so the first entity is the revived pet, the
        // only one added.
        TamableAnimal pet = (TamableAnimal) nether.getAllEntities().get(0);
        System.out.println("Anchor click cancelled " + click.isCanceled() + ", " + click.getCancellationResult() + "; revived "
                + BuiltInRegistries.ENTITY_TYPE.getKey(pet.getType()) + " " + pet.getCustomName().getString() + ", owner's " + (pet.getOwner() == owner)
                + ", health " + pet.getHealth() + ", at " + pet.getX() + " " + pet.getY() + " " + pet.getZ());
        // Read after the click: with a survival owner the collar's count has fallen to 0.
        System.out.println("Charge " + nether.getBlockState(anchor).getValue(RespawnAnchorBlock.CHARGE) + ", " + nether.playedSounds.get(0).getLocation()
                + ", particles " + nether.particlesSent + ", collars " + collar.getCount());
    }
}
