// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * A plain direct holder here, where Minecraft registers this sound.
     */
    public static final Holder<SoundEvent> RESPAWN_ANCHOR_DEPLETE = Holder.direct(new SoundEvent(ResourceLocation.parse("block.respawn_anchor.deplete")));
}
