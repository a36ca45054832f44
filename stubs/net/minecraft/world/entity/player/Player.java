// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final boolean creative;
    private ItemStack mainHand;

    public Player(Level level, boolean creative) {
        super(null, level);
        this.creative = creative;
        // Joins its level's player list on construction, unlike Minecraft.
        level.players().add(this);
    }

    public boolean isCreative() { return creative; }
    public ItemStack getMainHandItem() { return mainHand; }
    public void setItemInHand(ItemStack stack) { mainHand = stack; }
}
