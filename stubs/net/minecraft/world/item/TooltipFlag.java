// Stand-in for Minecraft's TooltipFlag: only what the tolik mod calls.
package net.minecraft.world.item;

public interface TooltipFlag { }
