// Stand-in for Minecraft's PathNavigation: only what the tolik mod calls. It finds no paths: every
// position reaches unless a test names it in unreachable.
package net.minecraft.world.entity.ai.navigation;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class PathNavigation {
    private Entity targetEntity;
    private Vec3 targetPos;
    public final Set<BlockPos> unreachable = new HashSet<>();

    @Nullable public Path m_7864_(BlockPos pos, int accuracy) { return new Path(!unreachable.contains(pos)); }

    /**
     * Always returns true and ignores unreachable; Minecraft returns false when no path can be
     * made.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetPos = new Vec3(x, y, z);
        return true;
    }

    public boolean m_5624_(Entity target, double speed) {
        this.targetEntity = target;
        this.targetPos = target.m_20182_();
        return true;
    }

    public void m_26573_() {
        targetEntity = null;
        targetPos = null;
    }

    @Nullable public Entity getTargetEntity() { return targetEntity; }
    @Nullable public Vec3 getTargetPos() { return targetPos; }
    public boolean isInProgress() { return targetPos != null; }
}
