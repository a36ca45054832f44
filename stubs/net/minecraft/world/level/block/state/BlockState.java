// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block getBlock, Map<IntegerProperty, Integer> values) {
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public boolean hasProperty(IntegerProperty property) { return values.containsKey(property); }
    /**
     * Absent property gives null; Minecraft throws.
     */
    public Integer getValue(IntegerProperty property) { return values.get(property); }

    /**
     * Accepts any property or value; Minecraft rejects either with an exception.
     */
    public BlockState setValue(IntegerProperty property, int value) {
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }
}
