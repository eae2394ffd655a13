// Stand-in for Minecraft's ChatFormatting: only what the tolik mod calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, GREEN, RED, YELLOW, BOLD, ITALIC
}
