/*
 * The pet collar item that holds a dead pet's saved data. Its own use-on-block returns PASS, so
 * block right-clicks are left to AnchorUseHandler. Its tooltip reads the pet's custom name and
 * type key from the custom data written by ModEvents, and shows nothing extra for a collar without
 * "PetData".
 */
package com.example.angelcollars;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PetCollarItem extends Item {
    private static final Logger LOGGER = LoggerFactory.getLogger(PetCollarItem.class);

    public PetCollarItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Anchor logic is handled by AnchorUseHandler
        return InteractionResult.PASS;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) return;
        CompoundTag tag = customData.copyTag();
        if (!tag.contains("PetData")) return;

        CompoundTag petData = tag.getCompound("PetData");
        if (petData.contains("CustomName")) {
            try {
                // CustomName is stored as a JSON text string; a parse error is logged and not
                // thrown, so the type line below still appears.
                MutableComponent name = Component.Serializer.fromJson(petData.getString("CustomName"), context.registries());
                if (name != null) tooltip.add(name);
            } catch (Exception e) {
                LOGGER.warn("Failed to parse CustomName for pet collar: {}", e.getMessage());
            }
        }

        if (tag.contains("EntityType")) {
            tooltip.add(Component.literal(formatEntityType(tag.getString("EntityType"))));
        }
    }

    /**
     * Drops the namespace and title-cases each underscore-separated word, e.g.
     * "alexsmobs:mantis_shrimp" gives "Mantis Shrimp". A key without a colon is used whole, and a
     * double underscore leaves an empty word, so "a__b" gives "A  B".
     */
    private static String formatEntityType(String entityTypeKey) {
        String path = entityTypeKey.contains(":") ? entityTypeKey.substring(entityTypeKey.indexOf(':') + 1) : entityTypeKey;
        return Arrays.stream(path.split("_"))
                     .map(word -> word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1))
                     .collect(Collectors.joining(" "));
    }
}
