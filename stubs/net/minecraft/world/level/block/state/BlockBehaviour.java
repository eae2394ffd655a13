// Stand-in for Minecraft's BlockBehaviour: only what the tolik mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /**
     * Always false here, as these Properties have no random-tick setting; Minecraft reads it from
     * the block's properties.
     */
    public boolean m_6724_(BlockState state) { return false; }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }

    public static class Properties {
        boolean canOcclude = true;
        boolean air;

        public static Properties of() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            p.canOcclude = block.properties.canOcclude;
            p.air = block.properties.air;
            return p;
        }

        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }

        public Properties air() {
            air = true;
            return m_60955_();
        }

        public boolean canOcclude() { return canOcclude; }
    }
}
