// Stand-in for Minecraft's EntityDataSerializer: only what the tolik mod calls.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> { }
