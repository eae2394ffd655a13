// Stand-in for Minecraft's Tag: only what the tolik mod calls.
package net.minecraft.nbt;

public interface Tag { }
