// Stand-in for Minecraft's Enemy: only what the tolik mod calls.
package net.minecraft.world.entity.monster;

public interface Enemy { }
