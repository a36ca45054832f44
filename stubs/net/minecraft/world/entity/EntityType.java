// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Parrots are plain tamable animals here, without Minecraft's Parrot class.
     */
    public static final EntityType<TamableAnimal> PARROT = register("parrot", TamableAnimal::new);
    public static final EntityType<Wolf> WOLF = register("wolf", Wolf::new);

    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> register(String path, BiFunction<EntityType<T>, Level, T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.parse(path), new EntityType<>(factory));
    }

    public T create(Level level) { return factory.apply(this, level); }

    public static Optional<Entity> create(CompoundTag tag, Level level) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id")));
        Optional<Entity> entity = Optional.ofNullable(type == null ? null : type.create(level));
        entity.ifPresent(e -> e.load(tag));
        return entity;
    }
}
