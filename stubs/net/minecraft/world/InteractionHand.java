// Stand-in for Minecraft's InteractionHand: only what the tolik mod calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
