/*
 * When a tamed animal with an owner dies, replaces its drops with a single pet collar that carries
 * the animal's saved data. That data, with identity, position and timer fields removed and a
 * collar color set, is stored under "PetData" next to the type key under "EntityType".
 * AnchorUseHandler later rebuilds the pet from PetData, and PetCollarItem shows both values in its
 * tooltip. Blacklisted types keep their normal drops.
 */
package com.example.angelcollars;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "angelcollars")
public class ModEvents {

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        // Wild animals and animals whose owner lookup returns null drop their loot as usual.
        if (!(entity instanceof TamableAnimal tamable) || tamable.getOwner() == null) {
            return;
        }

        String entityTypeKey = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();

        // Blacklist check
        if (AngelCollarsGeneralConfig.isBlacklisted(entityTypeKey)) {
            return;
        }

        // All normal loot is discarded, so the collar is the only drop.
        event.getDrops().clear();

        CompoundTag fullData = new CompoundTag();
        entity.saveWithoutId(fullData);
        // saveWithoutId leaves out the type id, and EntityType.create needs "id" to know which
        // entity to build on revival.
        fullData.putString("id", entityTypeKey);

        // Strip problematic fields
        fullData.remove("UUID");
        // The revived pet gets a new position and motion from setPos at revival, and removing UUID
        // and these state and timer fields keeps the dead entity's identity and timers from
        // carrying over.
        fullData.remove("Pos");
        fullData.remove("Motion");
        fullData.remove("Rotation");
        fullData.remove("FallDistance");
        fullData.remove("Air");
        fullData.remove("OnGround");
        fullData.remove("PortalCooldown");
        fullData.remove("HurtTime");
        fullData.remove("DeathTime");

        // Collar color
        DyeColor overrideColor = CollarColorConfig.getCollarColorForEntity(entityTypeKey);
        // A configured override wins; otherwise a numeric CollarColor already in the saved data is
        // kept, and red is written only when there is none.
        if (overrideColor != null) {
            fullData.putByte("CollarColor", (byte) overrideColor.getId());
        } else if (!fullData.contains("CollarColor", Tag.TAG_ANY_NUMERIC)) {
            fullData.putByte("CollarColor", (byte) DyeColor.RED.getId());
        }

        // Build collar item
        ItemStack collar = new ItemStack(ModItems.PET_COLLAR.get());
        CompoundTag stackTag = new CompoundTag();
        stackTag.put("PetData", fullData);
        stackTag.putString("EntityType", entityTypeKey);
        collar.set(DataComponents.CUSTOM_DATA, CustomData.of(stackTag));

        // The collar drops at the exact spot where the pet died.
        ItemEntity collarDrop = new ItemEntity(
                entity.level(),
                entity.getX(),
                entity.getY(),
                entity.getZ(),
                collar
        );

        event.getDrops().add(collarDrop);
    }
}
