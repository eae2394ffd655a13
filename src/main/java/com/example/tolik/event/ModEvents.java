package com.example.tolik.event;

import com.example.tolik.init.BlockInit;
import com.example.tolik.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge bus, where player interaction events are posted; the mod bus would never
 * deliver them.
 */
@Mod.EventBusSubscriber(modid = "tolik", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    @SubscribeEvent
    public static void onBlockClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // Check if player holds the Copper Pot
        if (stack.m_150930_(ItemInit.COPPER_POT.get())) {

            // Check if the clicked block is the required base block
            if (level.m_8055_(pos).m_60713_(Blocks.f_50683_)) {

                // Check if the space above is free (AIR)
                BlockPos abovePos = pos.m_7494_(); // m_7494_ = Up
                // Only places when the space above is air; if it is occupied nothing happens and
                // the click falls through to normal handling.
                if (level.m_46859_(abovePos)) {

                    // Important: "Cancel" the event so the normal item/block interaction doesn't fire!
                    event.setCanceled(true);

                    // Both client and server cancel so neither side runs the default interaction,
                    // but only the server changes the world and the stack.
                    if (!level.f_46443_) {
                        // Place the Distiller Block
                        level.m_46597_(abovePos, BlockInit.DISTILLER.get().m_49966_());
                        level.m_5594_(null, abovePos, SoundEvents.f_12028_, SoundSource.BLOCKS, 1.0F, 1.0F);

                        // Consume the item unless in creative mode
                        if (!player.m_7500_()) {
                            // Runs after the block is placed, so the pot is taken only for a
                            // successful placement.
                            stack.m_41774_(1);
                        }
                    }
                }
            }
        }
    }
}
