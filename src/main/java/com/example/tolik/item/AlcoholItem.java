/*
 * Implements a drinkable item whose quality, a 0 to 100 int in the stack's "AlcoholQuality" tag,
 * picks both the effects applied on drinking and the tooltip colour. In the m_6047_ branch of
 * m_7203_, one unit is spawned as a moving item entity and every TolikEntity in the level gets the
 * player as its enraged target. Otherwise the 32-tick DRINK use starts, and m_5922_ applies the
 * effects for the stack's quality tier. The MOONSHINE instance doubles effect durations and raises
 * amplifiers.
 */
package com.example.tolik.item;

import com.example.tolik.entity.TolikEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AlcoholItem extends Item {
    public AlcoholItem(Properties properties) { super(properties); }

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
        ItemStack stack = player.m_21120_(hand);
        
        // Shift + ПКМ - Вылить (Спровоцировать злость Толика)
        if (player.m_6047_()) {
            // The level is cast to ServerLevel below, so spawning, the sound and the Tolik scan
            // only run when f_46443_ is false.
            if (!world.f_46443_) {
                ItemStack thrownStack = stack.m_41777_();
                thrownStack.m_41764_(1);
                
                ItemEntity itemEntity = new ItemEntity(world, player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_(), thrownStack);
                itemEntity.m_20256_(player.m_20154_().m_82490_(1.5));
                itemEntity.m_32010_(40); // чтобы он не подобрал сразу
                itemEntity.m_32052_(player.m_20148_()); // запоминаем кто вылил
                world.m_7967_(itemEntity);
                
                world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                    net.minecraft.sounds.SoundEvents.f_12473_, net.minecraft.sounds.SoundSource.PLAYERS, 0.5F, 1.0F);
                
                // Все Толики в этом мире злятся на того, кто вылил
                for (Entity entity : ((ServerLevel)world).m_8583_()) {
                    // Every entity from m_8583_ is visited, so the cost grows with the level's
                    // entity count; anything that is not a TolikEntity is skipped.
                    if (entity instanceof TolikEntity tolik) {
                        tolik.setEnragedTarget(player);
                    }
                }
            }
            // This decrement sits outside the f_46443_ check, so it runs on both sides; players
            // for whom m_7500_ is true keep the item.
            if (!player.m_7500_()) stack.m_41774_(1);
            return InteractionResultHolder.m_19092_(stack, world.m_5776_());
        }

        // Without m_6047_, no effects are applied here; use starts on the hand and the stack is
        // returned unchanged.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entityLiving) {
        if (!world.f_46443_ && entityLiving instanceof Player player) {
            int quality = getQuality(stack);
            // Identity check against the registered MOONSHINE item; any other AlcoholItem gets
            // multiplier 1 and no extra amplifier.
            boolean moonshine = this == com.example.tolik.init.ItemInit.MOONSHINE.get();
            int mult = moonshine ? 2 : 1;
            int amp = moonshine ? 1 : 0;

            // Tiers are 0 to 30, 31 to 60 and above 60. Example: moonshine at quality 75 gives 400
            // ticks at amplifier 1, then 2400 ticks at amplifier 2. Plain alcohol at quality 20
            // gives 200 and 300 ticks, both at amplifier 0. In the two lower tiers the second
            // effect never gets the extra amplifier.
            if (quality <= 30) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200 * mult, 0 + amp)); 
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300 * mult, 0)); 
            } else if (quality <= 60) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600 * mult, 0 + amp)); 
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 150 * mult, 0)); 
            } else {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200 * mult, 0 + amp)); 
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1200 * mult, 1 + amp)); 
            }
            
            if (!player.m_7500_()) stack.m_41774_(1);
        }
        return stack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        int q = getQuality(stack);
        net.minecraft.ChatFormatting color = net.minecraft.ChatFormatting.GREEN;
        // Same thresholds as m_5922_: red up to 30, yellow from 31 to 60, green above 60.
        if (q <= 30) color = net.minecraft.ChatFormatting.RED;
        else if (q <= 60) color = net.minecraft.ChatFormatting.YELLOW;

        list.add(Component.m_237113_("Quality: " + q + "%").m_130940_(color));
        if (q <= 30) {
            list.add(Component.m_237113_("Dangerous!").m_130944_(net.minecraft.ChatFormatting.DARK_RED, net.minecraft.ChatFormatting.ITALIC));
        }
    }

    /**
     * A stack without the tag reads as 50, the middle tier; stored values are returned as they
     * are, without clamping.
     */
    public static int getQuality(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_("AlcoholQuality") 
            ? stack.m_41783_().m_128451_("AlcoholQuality") : 50;
    }

    /**
     * Clamps before storing, so 130 is saved as 100 and -5 as 0.
     */
    public static void setQuality(ItemStack stack, int quality) {
        net.minecraft.nbt.CompoundTag tag = stack.m_41784_();
        tag.m_128405_("AlcoholQuality", Math.max(0, Math.min(100, quality)));
        stack.m_41751_(tag);
    }
}
