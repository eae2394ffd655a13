// Stand-in for Minecraft's SoundSource: only what the tolik mod calls.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, HOSTILE, NEUTRAL, PLAYERS
}
