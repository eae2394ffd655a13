// Stand-in for Minecraft's ServerLevel: only what the tolik mod calls. Particles are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public final List<ParticleOptions> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false, server.m_206579_());
        this.server = server;
        server.getAllLevels().add(this);
    }

    @Override public MinecraftServer m_7654_() { return server; }

    // Random ticks at the default randomTickSpeed: 3 per 16x16x16 section, so a chance of 3 in 4096 a block.
    @Override public void tick() {
        for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
            BlockState state = m_8055_(pos);
            if (state.m_60734_().m_6724_(state) && f_46441_.nextInt(4096) < 3) state.m_60734_().m_213898_(state, this, pos, f_46441_);
        }
        super.tick();
    }

    public Iterable<Entity> m_8583_() { return new ArrayList<>(entities); }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
        // Returns count; Minecraft returns how many players were sent the particles.
        return count;
    }
}
