// Stand-in for Minecraft's TagKey: only what the tolik mod calls. Tags are fixed sets of ids.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Set<String> members) {
    public boolean contains(ResourceLocation id) { return id != null && members.contains(id.toString()); }
}
