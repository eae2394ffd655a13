/*
 * Adds a tooltip line naming the mash type stored in the stack's "MashType" string tag.
 */
package com.example.tolik.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MashItem extends Item {
    public MashItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // Stacks with no tag, or no MashType key, get no extra line.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("MashType")) {
            String type = stack.m_41783_().m_128461_("MashType");
            // Only potato, wheat and beetroot have their own keys; any other value uses the
            // unknown key, matching FilledMashBucketItem's tooltip.
            Component typeComponent = switch (type) {
                case "potato" -> Component.m_237115_("tooltip.tolik.mash.potato");
                case "wheat" -> Component.m_237115_("tooltip.tolik.mash.wheat");
                case "beetroot" -> Component.m_237115_("tooltip.tolik.mash.beetroot");
                default -> Component.m_237115_("tooltip.tolik.mash.unknown");
            };
            
            // The type component fills the argument of the mash_type key, and the whole line is
            // yellow.
            tooltipComponents.add(Component.m_237110_("tooltip.tolik.mash_type", typeComponent).m_130940_(ChatFormatting.YELLOW));
        }
    }
}
