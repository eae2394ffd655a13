// Stand-in for Minecraft's NearestAttackableTargetGoal: only what the tolik mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    private final Predicate<LivingEntity> predicate;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
                                       @Nullable Predicate<LivingEntity> predicate) {
        this.mob = mob;
        this.targetType = targetType;
        this.predicate = predicate;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        target = null;
        // Searches 16 blocks each way on every call, ignoring randomInterval, mustSee and
        // mustReach; Minecraft uses the follow range, 4 blocks vertically, at random intervals.
        for (T e : mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(16.0),
                e -> e != mob && e.m_6084_() && mob.m_6779_(e) && (predicate == null || predicate.test(e)))) {
            if (target == null || mob.m_20280_(e) < mob.m_20280_(target)) target = e;
        }
        return target != null;
    }

    @Override public void m_8056_() { mob.setTarget(target); }

    @Override public boolean m_8045_() {
        LivingEntity current = mob.getTarget();
        return current != null && current.m_6084_();
    }

    @Override public void m_8041_() {
        mob.setTarget(null);
        target = null;
    }
}
