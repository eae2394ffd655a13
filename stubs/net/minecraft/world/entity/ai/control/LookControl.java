// Stand-in for Minecraft's LookControl: only what the tolik mod calls. It records where it looks.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LookControl {
    private Vec3 wanted;

    public void m_24950_(double x, double y, double z, float maxYRot, float maxXRot) { wanted = new Vec3(x, y, z); }

    public void m_24960_(Entity entity, float maxYRot, float maxXRot) { wanted = entity.m_146892_(); }

    @Nullable public Vec3 getWanted() { return wanted; }
}
