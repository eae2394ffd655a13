// Stand-in for Minecraft's MinecraftServer: only what the tolik mod calls. It holds levels, not a game loop.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final List<ServerLevel> levels = new ArrayList<>();
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList(this);

    public MinecraftServer(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public RegistryAccess m_206579_() { return registryAccess; }
    public Commands m_129892_() { return commands; }
    public CommandSourceStack m_129893_() { return new CommandSourceStack(); }
    public PlayerList m_6846_() { return playerList; }
    public List<ServerLevel> getAllLevels() { return levels; }
    /**
     * Gives the first level created, unlike Minecraft, which looks up the overworld key; throws
     * with no levels.
     */
    public ServerLevel overworld() { return levels.get(0); }
}
