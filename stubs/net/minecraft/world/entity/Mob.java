// Stand-in for Minecraft's Mob: only what the tolik mod calls. Goals really run; navigation only records.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    protected void m_8099_() { }

    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    @Nullable public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }

    @Nullable protected SoundEvent m_7515_() { return null; }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean doHurtTarget(Entity target) {
        // Deals only the attack-damage attribute; Minecraft's Mob also adds enchantment bonuses
        // and knockback.
        return target.m_6469_(m_9236_().damageSource("mob_attack", this), (float) getAttributeValue(Attributes.f_22281_));
    }

    @Nullable
    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) return null;
        // keepEquipment is ignored and only the position carries over; Minecraft also copies name,
        // rotation and, when asked, equipment.
        T mob = type.m_20615_(m_9236_());
        if (mob == null) return null;
        mob.m_6034_(m_20185_(), m_20186_(), m_20189_());
        m_9236_().m_7967_(mob);
        m_146870_();
        return mob;
    }

    @Override
    protected void aiStep() {
        super.aiStep();
        if (!m_9236_().f_46443_) {
            f_21346_.tick();
            f_21345_.tick();
        }
    }
}
