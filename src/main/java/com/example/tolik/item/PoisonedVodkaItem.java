/*
 * Implements a drink that always starts the 32-tick DRINK use. When f_46443_ is false, m_5922_
 * gives a Player three fixed effects of 600 ticks each. It has no quality tag, so unlike
 * AlcoholItem every drink gives the same result.
 */
package com.example.tolik.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class PoisonedVodkaItem extends Item {
    public PoisonedVodkaItem(Properties properties) { super(properties); }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32; 
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Every call starts use on the hand; there is no second action as in AlcoholItem.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entityLiving) {
        if (!world.f_46443_ && entityLiving instanceof Player player) {
            // Жесткий эффект
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 4));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 600, 1));
            
            // Amplifiers are 4, 0 and 1; one unit is used up unless m_7500_ is true, and
            // non-player users get no effect.
            if (!player.m_7500_()) stack.m_41774_(1);
        }
        return stack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, net.minecraft.world.item.TooltipFlag flag) {
        // A single fixed key, shown dark red and bold on every stack.
        list.add(Component.m_237115_("tooltip.tolik.poisoned_vodka").m_130944_(net.minecraft.ChatFormatting.DARK_RED, net.minecraft.ChatFormatting.BOLD));
    }
}
