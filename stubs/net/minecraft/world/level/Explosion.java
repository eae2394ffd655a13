// Stand-in for Minecraft's Explosion: only what the tolik mod calls. Recorded, not simulated.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public record Explosion(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) { }
