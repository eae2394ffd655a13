// Stand-in for Minecraft's UseAnim: only what the tolik mod calls.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, DRINK, BRUSH
}
