/*
 * Tests the distiller's life cycle. That means building it by using a copper pot on the block at
 * FIRE, where building is allowed and what it costs, random weathering up to stage 3, and cleaning
 * with the metal sponge over a timed use. click resets FIRE and the pot stack before posting a
 * right-click event, and startCleaning places an oxidised distiller and starts a sponge use facing
 * it.
 */
package com.example.tolik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tolik.block.DistillerBlock;
import com.example.tolik.block.entity.DistillerBlockEntity;
import com.example.tolik.init.BlockInit;
import com.example.tolik.init.ItemInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class DistillerTest {
    static final BlockPos FIRE = new BlockPos(0, 64, 0);

    static boolean click(Player player, Level level) {
        // Each call restores the block at FIRE and hands over two pots, but leaves the block above
        // as it is, so repeated clicks test an occupied space.
        level.m_46597_(FIRE, Blocks.f_50683_.m_49966_());
        player.m_150109_().m_6836_(0, new ItemStack(ItemInit.COPPER_POT.get(), 2));
        // Returns whether the event was cancelled, which these tests read as the click having been
        // handled.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, FIRE));
    }

    @Test
    void copperPotOnACampfireBuildsTheDistillerAbove() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level, "Stepan");
        // The distiller, with its block entity, appears one block above FIRE. In survival, one of
        // the two pots is taken and a sound plays.
        assertTrue(click(player, level));
        assertTrue(level.m_8055_(FIRE.m_7494_()).m_60713_(BlockInit.DISTILLER.get()));
        assertTrue(level.m_7702_(FIRE.m_7494_()) instanceof DistillerBlockEntity);
        assertEquals(1, player.m_150109_().m_8020_(0).m_41613_());
        assertTrue(level.sounds.contains(SoundEvents.f_12028_));
    }

    @Test
    void buildingNeedsAirAboveACampfireAndKeepsTheCreativeOrClientPot() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level, "Stepan");
        player.m_143403_(GameType.CREATIVE);
        // In creative the build happens but both pots stay.
        assertTrue(click(player, level));
        assertEquals(2, player.m_150109_().m_8020_(0).m_41613_());
        // A second click fails because the space above is taken. The same happens with f_50076_
        // there, and that block is left in place.
        assertFalse(click(player, level), "the distiller now stands above");
        level.m_46597_(FIRE.m_7494_(), Blocks.f_50076_.m_49966_());
        assertFalse(click(player, level));
        assertTrue(level.m_8055_(FIRE.m_7494_()).m_60713_(Blocks.f_50076_));

        Level client = new Level(true, Game.SERVER.m_206579_());
        Player clientPlayer = new Player(client, "Stepan");
        // On a client level the click is still reported as handled, but nothing is placed and no
        // pot is taken.
        assertTrue(click(clientPlayer, client));
        assertTrue(client.m_46859_(FIRE.m_7494_()));
        assertEquals(2, clientPlayer.m_150109_().m_8020_(0).m_41613_());

        // With f_50076_ at FIRE itself, the event is not handled.
        client.m_46597_(FIRE, Blocks.f_50076_.m_49966_());
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(clientPlayer, InteractionHand.MAIN_HAND, FIRE)));
    }

    @Test
    void theBuiltDistillerWeathersOneStageAtATimeUpTo3AsTheLevelTicks() {
        ServerLevel level = Game.level();
        // The fixed seed makes the random ticks, and so the stage sequence, repeatable.
        level.f_46441_.setSeed(7);
        assertTrue(click(Game.player(level, "Stepan"), level));
        List<Integer> stages = new ArrayList<>(List.of(0));
        // Only changes are recorded. A skipped stage, a step back or an unfinished climb within
        // 300000 ticks would all fail the exact 0, 1, 2, 3 comparison.
        for (int tick = 0; tick < 300000; tick++) {
            level.tick();
            int oxidation = level.m_8055_(FIRE.m_7494_()).m_61143_(DistillerBlock.OXIDATION);
            if (oxidation != stages.get(stages.size() - 1)) stages.add(oxidation);
        }
        assertEquals(List.of(0, 1, 2, 3), stages);
    }

    /** A player 1.5 blocks north of an oxidised distiller, looking at it, holding the sponge, in a seeded level. */
    static InteractionResult startCleaning(ServerLevel level, ServerPlayer player, BlockPos pos, int oxidation) {
        // The fixed seed keeps any randomness during cleaning repeatable.
        level.f_46441_.setSeed(0);
        level.m_46597_(pos, BlockInit.DISTILLER.get().m_49966_().m_61124_(DistillerBlock.OXIDATION, oxidation));
        // Subtracting the 1.62 standing eye height puts the eyes at the block's mid-height, 1.5
        // blocks north of it at z -1.5.
        player.m_6034_(0.5, pos.m_123342_() + 0.5 - 1.62, -1.5);
        player.m_150109_().m_6836_(0, new ItemStack(ItemInit.METAL_SPONGE.get()));
        return player.m_21120_(InteractionHand.MAIN_HAND).getItem()
                .m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.NORTH, false)));
    }

    @Test
    void oneSpongeUseCleansAStageEvery20TicksThreeInAllAndWearsOne() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level, "Stepan");
        BlockPos pos = new BlockPos(0, 65, 0);
        // Starting on a stage-3 distiller gives a 60-tick use: three stages at 20 ticks each.
        assertEquals(InteractionResult.CONSUME, startCleaning(level, player, pos, 3));
        assertEquals(60, player.getUseItemRemainingTicks());
        // Over those 60 ticks stage 3 falls to 0, with one block-particle burst per stage, and the
        // whole use costs one point of durability.
        Game.tick(level, 60);
        assertEquals(0, level.m_8055_(pos).m_61143_(DistillerBlock.OXIDATION));
        assertEquals(3, level.particles.stream().filter(p -> p instanceof BlockParticleOption).count());
        assertEquals(1, player.m_150109_().m_8020_(0).getDamageValue());
        assertFalse(player.isUsingItem());
    }

    @Test
    void theSpongePassesOnCleanOrOtherBlocksCleansOnlyWhatIsLookedAtAndBreaksAt16() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level, "Stepan");
        BlockPos pos = new BlockPos(0, 65, 0);
        // A clean distiller and another block both give PASS, so no use starts.
        assertEquals(InteractionResult.PASS, startCleaning(level, player, pos, 0));
        level.m_46597_(pos, Blocks.f_50076_.m_49966_());
        ItemStack sponge = player.m_21120_(InteractionHand.MAIN_HAND);
        assertEquals(InteractionResult.PASS, sponge.getItem()
                .m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.NORTH, false))));

        assertEquals(InteractionResult.CONSUME, startCleaning(level, player, pos, 2));
        // Yaw 180 turns the player to face away from the block. The use runs its course but cleans
        // nothing, and it still wears the sponge.
        player.setYRot(180);
        Game.tick(level, 60);
        assertEquals(2, level.m_8055_(pos).m_61143_(DistillerBlock.OXIDATION));

        sponge = player.m_21120_(InteractionHand.MAIN_HAND);
        assertEquals(1, sponge.getDamageValue());
        // Fourteen more finished uses take the damage from 1 to 15 with the sponge intact. The
        // sixteenth use breaks it and leaves an empty stack.
        for (int i = 2; i < 16; i++) sponge.getItem().m_5922_(sponge, level, player);
        assertEquals(1, sponge.m_41613_());
        sponge.getItem().m_5922_(sponge, level, player);
        assertTrue(sponge.m_41619_());
    }
}
