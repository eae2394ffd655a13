/*
 * Defines a block with an OXIDATION state from 0 to 3 that starts at 0. The block creates a
 * DistillerBlockEntity wherever it is placed and, on random ticks, raises OXIDATION one stage at a
 * time until 3. DistillerBlockEntity.cleanOneStage lowers it again.
 */
package com.example.tolik.block;

import com.example.tolik.block.entity.DistillerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.jetbrains.annotations.Nullable;

/**
 * Copper distiller set on a campfire; OXIDATION 0 is clean, 3 the most oxidised.
 */
public class DistillerBlock extends Block implements EntityBlock {
    public static final IntegerProperty OXIDATION = IntegerProperty.m_61631_("oxidation", 0, 3);

    public DistillerBlock(Properties properties) {
        super(properties);
        // OXIDATION is the only property, so the default state needs just this one value.
        this.m_49959_(this.m_49966_().m_61124_(OXIDATION, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // OXIDATION must be added to the state definition, or reading and setting it on a state
        // fails.
        builder.m_61104_(OXIDATION);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DistillerBlockEntity(pos, state);
    }

    // Weathers like the game's copper blocks until it is fully oxidised.
    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(OXIDATION) < 3;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Each random tick advances a stage with a chance of about 5.7%. Random ticks stop once
        // m_6724_ returns false at 3, so the +1 never goes past the property's range.
        if (random.m_188501_() < 0.05688889F) {
            level.m_46597_(pos, state.m_61124_(OXIDATION, state.m_61143_(OXIDATION) + 1));
        }
    }
}
