// Stand-in for Minecraft's Attribute: only what the tolik mod calls.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String id, double defaultValue) { }
