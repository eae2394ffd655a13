/*
 * Block entity that sits at each distiller and holds no data of its own. Its one operation,
 * cleanOneStage, works on the block state stored in the level at its position.
 */
package com.example.tolik.block.entity;

import com.example.tolik.block.DistillerBlock;
import com.example.tolik.init.BlockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DistillerBlockEntity extends BlockEntity {
    public DistillerBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityInit.DISTILLER_BE.get(), pPos, pBlockState);
    }

    /**
     * Lowers the distiller's OXIDATION by one stage in the level; a clean distiller stays at 0.
     */
    public void cleanOneStage() {
        // Reads the current state from the level, so a stage added by a random tick is seen. The
        // block entity must be in a level when this is called.
        BlockState state = this.f_58857_.m_8055_(this.f_58858_);
        int oxidation = state.m_61143_(DistillerBlock.OXIDATION);
        // Example: 3 becomes 2. At 0 nothing is written to the level at all.
        if (oxidation > 0) {
            this.f_58857_.m_46597_(this.f_58858_, state.m_61124_(DistillerBlock.OXIDATION, oxidation - 1));
        }
    }
}
