// Stand-in for Minecraft's CommandSourceStack: only what the tolik mod calls.
package net.minecraft.commands;

public class CommandSourceStack { }
