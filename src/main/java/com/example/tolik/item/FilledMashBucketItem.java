/*
 * Tracks how a filled mash bucket spoils, using a "SpoilTimer" int in the stack's tag. m_6883_
 * counts it up when a Player holds the stack, and onEntityItemUpdate counts it up while the stack
 * is an item entity. Both paths use the same tag on the stack, so their counts add together.
 * Either one swaps the stack for SPOILED_MASH_BUCKET with the same count once the timer reaches
 * 200. m_142158_ and m_142159_ turn the timer into a 13-to-0 value and a colour, and the tooltip
 * adds the mash type and the seconds left.
 */
package com.example.tolik.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;

public class FilledMashBucketItem extends Item {
    public FilledMashBucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        return true;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        int timer = stack.m_41784_().m_128451_("SpoilTimer");
        // Falls linearly from 13 at timer 0 to 0 at timer 200; timer 100 gives 6.5, which rounds
        // to 7.
        return Math.round(13.0F - timer * 13.0F / 200.0F);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        int timer = stack.m_41784_().m_128451_("SpoilTimer");
        // Red covers timer values 151 to 199, the last 49 counts before the swap.
        return timer > 150 ? 0xFF0000 : 0x00FF00;
    }

    @Override
    public void m_6883_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
        if (!level.f_46443_ && entity instanceof Player player) {
            net.minecraft.nbt.CompoundTag tag = stack.m_41784_();
            int timer = tag.m_128451_("SpoilTimer");
            timer++;

            // A fresh stack stores 1 to 199 on successive calls; the call that would reach 200
            // swaps the item instead, so 200 is never written.
            if (timer >= 200) {
                // Протухло! Заменяем на SpoiledMashBucketItem в том же слоте
                // The slot number counts within the stack's own section (main, armour or offhand),
                // so the stack itself is looked up across the whole inventory.
                net.minecraft.world.entity.player.Inventory inventory = player.m_150109_();
                // Slots are matched by identity, so only this exact instance is replaced; the new
                // stack is built from the item and count alone, which drops MashType.
                for (int i = 0; i < inventory.m_6643_(); i++) if (inventory.m_8020_(i) == stack) inventory.m_6836_(i, new ItemStack(com.example.tolik.init.ItemInit.SPOILED_MASH_BUCKET.get(), stack.m_41613_()));
                player.m_5496_(net.minecraft.sounds.SoundEvents.f_12388_, 1.0F, 1.0F);
                player.m_5661_(Component.m_237115_("tolik.mash.spoiled_alert"), true);
            } else {
                tag.m_128405_("SpoilTimer", timer);
            }
        }
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, net.minecraft.world.entity.item.ItemEntity entity) {
        if (!entity.m_9236_().f_46443_) {
            net.minecraft.nbt.CompoundTag tag = stack.m_41784_();
            int timer = tag.m_128451_("SpoilTimer");
            timer++;

            if (timer >= 200) {
                // Same limit as the inventory path; here the entity's own item is replaced.
                entity.m_32045_(new ItemStack(com.example.tolik.init.ItemInit.SPOILED_MASH_BUCKET.get(), stack.m_41613_()));
                entity.m_9236_().m_5594_(null, entity.m_20183_(), net.minecraft.sounds.SoundEvents.f_12388_, net.minecraft.sounds.SoundSource.BLOCKS, 1f, 1f);
            } else {
                tag.m_128405_("SpoilTimer", timer);
            }
        }
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable net.minecraft.world.level.Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // Without a MashType tag, neither the type nor the countdown is shown.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("MashType")) {
            String type = stack.m_41783_().m_128461_("MashType");
            Component typeComp = switch (type) {
                case "potato" -> Component.m_237115_("tooltip.tolik.mash.potato");
                case "wheat" -> Component.m_237115_("tooltip.tolik.mash.wheat");
                case "beetroot" -> Component.m_237115_("tooltip.tolik.mash.beetroot");
                default -> Component.m_237115_("tooltip.tolik.mash.unknown");
            };
            tooltipComponents.add(Component.m_237110_("tooltip.tolik.mash_type", typeComp).m_130940_(ChatFormatting.YELLOW));
            
            // Время до порчи
            int timer = stack.m_41783_().m_128451_("SpoilTimer");
            // Integer division rounds down, so timer 150 gives 50 / 20 = 2.
            int timeLeft = (200 - timer) / 20;
            tooltipComponents.add(Component.m_237110_("tolik.mash.spoil_time", timeLeft).m_130940_(ChatFormatting.RED));
        }
    }
}
