// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block RESPAWN_ANCHOR = new RespawnAnchorBlock();
    public static final Block RED_BED = new BedBlock();
}
