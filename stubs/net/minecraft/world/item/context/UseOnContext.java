// Stand-in for Minecraft's UseOnContext: only what the tolik mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hit;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    public BlockPos m_8083_() { return hit.m_82425_(); }
    public InteractionHand m_43724_() { return hand; }
    /**
     * Read from the player here, so a null player throws; Minecraft stores the level itself.
     */
    public Level m_43725_() { return player.m_9236_(); }
    @Nullable public Player m_43723_() { return player; }
}
