// Stand-in for Minecraft's AgeableMob: only what the tolik mod calls.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public int m_146764_() { return age; }
    public void m_146762_(int age) { this.age = age; }

    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    @Override
    protected void aiStep() {
        super.aiStep();
        // Counts toward zero on either side; Minecraft does this only server-side.
        if (age < 0) age++;
        else if (age > 0) age--;
    }
}
