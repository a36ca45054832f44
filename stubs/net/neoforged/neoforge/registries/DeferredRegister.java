// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    public static Items createItems(String modid) { return new Items(modid); }

    public static class Items extends DeferredRegister<Item> {
        private final String modid;
        private final Map<ResourceLocation, Supplier<? extends Item>> entries = new LinkedHashMap<>();

        private Items(String modid) { this.modid = modid; }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            ResourceLocation id = new ResourceLocation(modid, name);
            // A repeated name overwrites silently; NeoForge throws on duplicates.
            entries.put(id, supplier);
            return new DeferredItem<>(id);
        }

        public void register(IEventBus modBus) {
            // Runs on every RegisterEvent, without NeoForge's registry-key check.
            modBus.addListener(RegisterEvent.class, event -> entries.forEach((id, item) -> Registry.register(BuiltInRegistries.ITEM, id, item.get())));
        }
    }
}
