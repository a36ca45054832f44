/*
 * Intercepts right-clicks on blocks made while holding a pet collar and, when the block and
 * dimension fit, rebuilds the stored pet from the collar's custom data and spawns it above the
 * clicked block. A respawn anchor works only in the Nether and spends one charge per revival. A
 * bed works only in the Overworld, only when the general config allows bed revival, and only when
 * the space above it is air. Both revival paths share getPetEntityFromStack, restore full health,
 * play the anchor-deplete sound, send smoke particles on the server and, outside creative mode,
 * use up the collar, but only once the entity was actually added to the world.
 */
package com.example.angelcollars;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "angelcollars")
public class AnchorUseHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        // Any other held item leaves the event untouched, so normal block interaction goes ahead.
        if (!(stack.getItem() instanceof PetCollarItem)) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        Player player = event.getEntity();

        // An anchor clicked outside the Nether returns here without canceling, so the bed branch
        // is never reached for it and the block's own interaction still runs.
        if (state.getBlock() instanceof RespawnAnchorBlock) {
            if (level.dimension() == Level.NETHER) {
                // The event is canceled with SUCCESS before revival is tried, so the anchor's own
                // use is suppressed even when the revival then bails out, for example on an anchor
                // with zero charges.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                reviveOnRespawnAnchor(level, pos, state, stack, player);
            }
            return;
        }

        // The config flag is read first, so with bed revival off, beds behave normally in every
        // dimension.
        if (AngelCollarsGeneralConfig.allowBedRevival() && state.getBlock() instanceof BedBlock) {
            if (level.dimension() == Level.OVERWORLD) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                reviveOnBed(level, pos, stack, player);
            }
        }
    }

    private static void reviveOnRespawnAnchor(Level level, BlockPos pos, BlockState state, ItemStack stack, Player player) {
        IntegerProperty chargeProp = RespawnAnchorBlock.CHARGE;
        if (!state.hasProperty(chargeProp)) return;
        int charges = state.getValue(chargeProp);
        // An empty anchor spawns nothing, and the collar is kept.
        if (charges <= 0) return;

        Optional<Entity> optionalEntity = getPetEntityFromStack(stack, level);
        if (optionalEntity.isEmpty()) return;

        Entity entity = optionalEntity.get();
        // The pet is centered on the block above, e.g. an anchor at (10, 64, -3) places it at
        // (10.5, 65, -2.5); unlike the bed path, that space is not checked for air.
        BlockPos spawnPos = pos.above();
        entity.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
        if (entity instanceof LivingEntity living) {
            living.setHealth(living.getMaxHealth());
        }

        // If the level rejects the entity, no charge is spent and the collar is kept.
        if (level.addFreshEntity(entity)) {
            // One charge is removed per revival, e.g. 4 becomes 3; UPDATE_ALL notifies neighbours
            // and clients of the new state.
            level.setBlock(pos, state.setValue(chargeProp, charges - 1), Block.UPDATE_ALL);
            level.playSound(null, pos, SoundEvents.RESPAWN_ANCHOR_DEPLETE.value(), SoundSource.BLOCKS, 1.0F, 1.0F);

            if (level instanceof ServerLevel serverLevel) {
                RandomSource random = level.random;
                // Ten particle packets, each carrying one smoke particle at a random point within
                // the pet's bounds, with small gaussian values drawn per packet.
                for (int i = 0; i < 10; i++) {
                    double velocityX = random.nextGaussian() * 0.025;
                    double velocityY = random.nextGaussian() * 0.025;
                    double velocityZ = random.nextGaussian() * 0.025;
                    serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                            entity.getRandomX(0.75),
                            entity.getRandomY(),
                            entity.getRandomZ(0.75),
                            1, velocityX, velocityY, velocityZ, 0.0);
                }
            }

            if (!player.isCreative()) {
                stack.shrink(1);
            }
        }
    }

    private static void reviveOnBed(Level level, BlockPos pos, ItemStack stack, Player player) {
        BlockPos spawnPos = pos.above();
        // Bed revival needs air directly above the bed; otherwise nothing happens, but the event
        // has already been canceled.
        if (!level.getBlockState(spawnPos).isAir()) return;

        Optional<Entity> optionalEntity = getPetEntityFromStack(stack, level);
        if (optionalEntity.isEmpty()) return;

        Entity entity = optionalEntity.get();
        entity.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
        if (entity instanceof LivingEntity living) {
            living.setHealth(living.getMaxHealth());
        }

        if (level.addFreshEntity(entity)) {
            level.playSound(null, pos, SoundEvents.RESPAWN_ANCHOR_DEPLETE.value(), SoundSource.BLOCKS, 1.0F, 1.0F);

            if (level instanceof ServerLevel serverLevel) {
                RandomSource random = level.random;
                for (int i = 0; i < 10; i++) {
                    double velocityX = random.nextGaussian() * 0.025;
                    double velocityY = random.nextGaussian() * 0.025;
                    double velocityZ = random.nextGaussian() * 0.025;
                    serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                            entity.getRandomX(0.75),
                            entity.getRandomY(),
                            entity.getRandomZ(0.75),
                            1, velocityX, velocityY, velocityZ, 0.0);
                }
            }

            if (!player.isCreative()) {
                stack.shrink(1);
            }
        }
    }

    /**
     * Reads the "PetData" compound that ModEvents stores on the collar, working on a copy of the
     * custom data. EntityType.create picks the type from the tag's "id" key and returns empty when
     * that type can't be built, which makes both callers give up and keep the collar.
     */
    private static Optional<Entity> getPetEntityFromStack(ItemStack stack, Level level) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) return Optional.empty();
        CompoundTag tag = customData.copyTag();
        if (!tag.contains("PetData")) return Optional.empty();
        CompoundTag entityData = tag.getCompound("PetData");
        return EntityType.create(entityData, level);
    }
}
