// Stand-in for Minecraft's Font: only what the tolik mod calls.
package net.minecraft.client.gui;

public class Font { }
