/*
 * Barrel block whose MashBarrelBlockEntity does the work, with a HAS_VALVE flag that starts false.
 * Ticking runs on the server only, through MashBarrelBlockEntity.tick. On the server, a
 * right-click either lets a ready barrel fill the mash bucket in hand or opens the barrel's menu.
 * The value returned from the click depends only on which side is running.
 */
package com.example.tolik.block;

import com.example.tolik.block.entity.MashBarrelBlockEntity;
import com.example.tolik.init.BlockEntityInit;
import com.example.tolik.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Barrel block whose block entity ferments mash; HAS_VALVE follows the valve slot.
 */
public class MashBarrelBlock extends Block implements EntityBlock {
    public static final BooleanProperty HAS_VALVE = BooleanProperty.m_61465_("has_valve");

    public MashBarrelBlock(Properties properties) {
        super(properties);
        // Barrels are placed without a valve.
        this.m_49959_(this.m_49966_().m_61124_(HAS_VALVE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // HAS_VALVE must be added here, or states could not carry it.
        builder.m_61104_(HAS_VALVE);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MashBarrelBlockEntity(pos, state);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server ferments; the ticker hands on to the block entity's own tick.
        if (level.f_46443_ || type != BlockEntityInit.MASH_BARREL_BE.get()) return null;
        // The double cast is needed because the method is generic in T. It holds only because the
        // type check above limits T to the barrel's block entity type.
        return (BlockEntityTicker<T>) (BlockEntityTicker<MashBarrelBlockEntity>) MashBarrelBlockEntity::tick;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Interaction happens only on the server, and only when a MashBarrelBlockEntity is
        // actually at pos. On the client, or with no such block entity, only the result below is
        // returned.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof MashBarrelBlockEntity barrel) {
            // A ready barrel fills the mash bucket in hand; otherwise its menu opens.
            if (barrel.isReady() && player.m_21120_(hand).m_150930_(ItemInit.MASH_BUCKET.get())) {
                // collectMash supplies the result itself, and the menu is not opened in this case.
                return barrel.collectMash(player, hand);
            }
            // The cast relies on the player being server-side here. pos is sent with the open
            // request so the client menu can find the barrel.
            NetworkHooks.openScreen((ServerPlayer) player, barrel, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
