// Stand-in for Minecraft's ServerLevel: only what the tolik mod calls. Particles are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public final List<ParticleOptions> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false, server.m_206579_());
        this.server = server;
        server.getAllLevels().add(this);
    }

    @Override public MinecraftServer m_7654_() { return server; }

    public Iterable<Entity> m_8583_() { return new ArrayList<>(entities); }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
        return count;
    }
}
