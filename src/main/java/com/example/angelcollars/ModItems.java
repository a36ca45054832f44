/*
 * Declares the collar item through a deferred register under the mod's ID; PET_COLLAR resolves
 * only after register has tied ITEMS to a mod bus and that bus has posted its RegisterEvent.
 */
package com.example.angelcollars;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's items, created when the mod bus posts registration.
 */
public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(AngelCollarsMod.MOD_ID);

    public static final DeferredItem<PetCollarItem> PET_COLLAR = ITEMS.register("pet_collar", () -> new PetCollarItem(new Item.Properties()));

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
