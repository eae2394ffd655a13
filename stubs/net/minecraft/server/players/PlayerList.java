// Stand-in for Minecraft's PlayerList: only what the tolik mod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<Player> getPlayers() {
        List<Player> out = new ArrayList<>();
        for (ServerLevel level : server.getAllLevels()) out.addAll(level.players());
        return out;
    }

    /**
     * Ignores overlay, which in Minecraft sends the message to the action bar.
     */
    public void m_240416_(Component message, boolean overlay) { for (Player p : getPlayers()) p.m_213846_(message); }
}
