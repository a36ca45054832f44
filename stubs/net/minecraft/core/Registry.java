// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byKey = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation key, T value) {
        registry.byKey.put(key, value);
        registry.keys.put(value, key);
        return value;
    }

    public ResourceLocation getKey(T value) { return keys.get(value); }

    /**
     * Unknown keys give null; defaulted Minecraft registries give their default.
     */
    public T get(ResourceLocation key) { return byKey.get(key); }
}
