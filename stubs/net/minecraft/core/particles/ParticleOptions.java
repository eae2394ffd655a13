// Stand-in for Minecraft's ParticleOptions: only what the tolik mod calls.
package net.minecraft.core.particles;

public interface ParticleOptions { }
