// Stand-in for Minecraft's MobEffect: only what the tolik mod calls.
package net.minecraft.world.effect;

public record MobEffect(String id) { }
