// Stand-in for Minecraft's RespawnAnchorBlock.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class RespawnAnchorBlock extends Block {
    /**
     * No 0–4 range here, unlike Minecraft's charge property.
     */
    public static final IntegerProperty CHARGE = new IntegerProperty("charge");

    @Override
    public BlockState defaultBlockState() { return new BlockState(this, Map.of(CHARGE, 0)); }
}
