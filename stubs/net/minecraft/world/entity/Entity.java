// Stand-in for Minecraft's Entity. Players and dropped items have no type here.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private final UUID uuid = UUID.randomUUID();
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getRandomX(double scale) { return x + (2 * level.random.nextDouble() - 1) * scale; }
    public double getRandomY() { return y + level.random.nextDouble(); }
    public double getRandomZ(double scale) { return z + (2 * level.random.nextDouble() - 1) * scale; }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putString("Pos", List.of(x, y, z).toString());
        tag.putUUID("UUID", uuid);
        if (customName != null) tag.putString("CustomName", Component.Serializer.toJson(customName, null));
        return tag;
    }

    public void load(CompoundTag tag) {
        // Only the custom name is read back; Minecraft also restores position and UUID, so a
        // reloaded entity there keeps its saved UUID.
        if (tag.contains("CustomName")) customName = Component.Serializer.fromJson(tag.getString("CustomName"), null);
    }
}
