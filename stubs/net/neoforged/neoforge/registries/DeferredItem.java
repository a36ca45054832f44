// Stand-in for NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record DeferredItem<T extends Item>(ResourceLocation id) implements Supplier<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Looks the item up on every call, where NeoForge binds a holder.
        return (T) Objects.requireNonNull(BuiltInRegistries.ITEM.get(id), id + " is not registered yet");
    }
}
