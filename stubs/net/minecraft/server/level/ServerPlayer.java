// Stand-in for Minecraft's ServerPlayer: only what the tolik mod calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    /**
     * Only stores the mode; Minecraft also updates abilities and tells clients.
     */
    public boolean m_143403_(GameType type) {
        if (f_8941_.type == type) return false;
        f_8941_.type = type;
        return true;
    }

    @Override public boolean m_7500_() { return f_8941_.type == GameType.CREATIVE; }
}
