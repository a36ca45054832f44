// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TamableAnimal extends LivingEntity {
    private UUID ownerUUID;

    public TamableAnimal(EntityType<?> type, Level level) { super(type, level); }

    /**
     * Only the owner UUID is set; Minecraft also sets the tame flag.
     */
    public void tame(Player player) { ownerUUID = player.getUUID(); }

    public LivingEntity getOwner() {
        return level().players().stream().filter(p -> p.getUUID().equals(ownerUUID)).findFirst().orElse(null);
    }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag);
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        if (tag.hasUUID("Owner")) ownerUUID = tag.getUUID("Owner");
    }
}
