/*
 * Scrubs oxidation from a DistillerBlock through a 60-tick BRUSH use. m_6225_ starts the use only
 * on a distiller whose OXIDATION is above 0. During the use, m_5929_ casts 5 blocks from the
 * player every 20 used ticks and calls cleanOneStage on any DistillerBlockEntity it hits, with
 * sound and particles. m_5922_ applies m_41622_ with 1 to the stack and plays a sound.
 */
package com.example.tolik.item;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MetalSpongeItem extends Item {
    public MetalSpongeItem(Properties properties) {
        // m_41503_(16) is applied to the given properties before they reach Item.
        super(properties.m_41503_(16));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BRUSH; // Анимация мытья!
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 60; // 3 секунды
    }

    @Override
    public InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext context) {
        Level level = context.m_43725_();
        net.minecraft.core.BlockPos pos = context.m_8083_();
        net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
        
        if (state.m_60734_() instanceof com.example.tolik.block.DistillerBlock) {
            int oxidation = state.m_61143_(com.example.tolik.block.DistillerBlock.OXIDATION);
            // A distiller at OXIDATION 0, or any other block, returns PASS, so no use begins.
            if (oxidation > 0) {
                context.m_43723_().m_6672_(context.m_43724_());
                return InteractionResult.CONSUME;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int timeLeft) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // Ticks used so far, this one included: 1 to 60.
            int usedTicks = this.m_8105_(stack) - timeLeft + 1;
            
            // Каждые 20 тиков (1 сек) чистим 1 стадию
            if (usedTicks > 0 && usedTicks % 20 == 0) {
                // Hits fall at used ticks 20, 40 and 60, so one full use cleans at most three
                // stages. The target is found again at each hit, so turning away can clean another
                // distiller or nothing.
                net.minecraft.world.phys.HitResult hit = player.m_19907_(5.0D, 0.0F, false);
                if (hit.m_6662_() == net.minecraft.world.phys.HitResult.Type.BLOCK) {
                    // The BlockHitResult cast relies on the BLOCK type check just above.
                    net.minecraft.core.BlockPos pos = ((net.minecraft.world.phys.BlockHitResult)hit).m_82425_();
                    BlockEntity be = level.m_7702_(pos);
                    
                    if (be instanceof com.example.tolik.block.entity.DistillerBlockEntity distiller) {
                        distiller.cleanOneStage();
                        // The ServerLevel cast below relies on the f_46443_ check at the top; the
                        // burst is 15 particles at the block centre, spread 0.3 on each axis, with
                        // speed 0.05.
                        level.m_5594_(null, pos, SoundEvents.f_11998_, SoundSource.BLOCKS, 0.5F, 1.5F);
                        
                        // Частицы
                        ((ServerLevel)level).m_8767_(
                            new BlockParticleOption(ParticleTypes.f_123794_, level.m_8055_(pos)),
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            15, 0.3, 0.3, 0.3, 0.05
                        );
                    }
                }
            }
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            // There is no f_46443_ check here, so this runs on both sides. The callback passes
            // player.m_7655_() to m_21190_, and non-player entities leave the stack untouched.
            stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
            player.m_5496_(SoundEvents.f_11671_, 0.5F, 1.5F);
        }
        return stack;
    }
}
