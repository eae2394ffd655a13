// Stand-in for Minecraft's ServerPlayerGameMode: only what the tolik mod calls.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    GameType type = GameType.SURVIVAL;

    public GameType m_9290_() { return type; }
}
