package com.example.tolik;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import standin.Host;

/** The game's part in the tests: the host booted as the start does, fresh levels and players. */
final class Game {
    /**
     * Booted once when the class loads and shared by every test; each test builds its own levels
     * against it.
     */
    static final MinecraftServer SERVER = Host.boot();

    private Game() {
    }

    static ServerLevel level() { return new ServerLevel(SERVER); }

    static ServerPlayer player(ServerLevel level, String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        level.m_7967_(player);
        return player;
    }

    /**
     * A count of zero or less runs no ticks.
     */
    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
