// Stand-in for Minecraft's FriendlyByteBuf: only what the tolik mod calls (the barrel menu reads nothing from it).
package net.minecraft.network;

public class FriendlyByteBuf { }
