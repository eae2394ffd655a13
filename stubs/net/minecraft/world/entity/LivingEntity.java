// Stand-in for Minecraft's LivingEntity: only what the tolik mod calls.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private boolean sleeping;
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.f_22276_); }
    public float getHealth() { return health; }
    @Nullable public DamageSource getLastDamageSource() { return lastDamageSource; }

    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /**
     * Subtracts the full amount from health, skipping Minecraft's armor, resistance and hurt
     * cooldown.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || m_9236_().f_46443_ || health <= 0) return false;
        lastDamageSource = source;
        health = Math.max(0, health - amount);
        if (health <= 0) die(source);
        return true;
    }

    /**
     * Removes at once; Minecraft drops loot here and removes the body after its death animation.
     */
    protected void die(DamageSource source) { m_142687_(RemovalReason.KILLED); }

    @Override public void m_6074_() { m_6469_(m_9236_().damageSource("generic_kill", null), Float.MAX_VALUE); }

    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable protected SoundEvent m_5592_() { return null; }
    public boolean m_6779_(LivingEntity target) { return true; }

    /**
     * Always true; Minecraft refuses regeneration and poison on undead mobs.
     */
    public boolean m_7301_(MobEffectInstance effect) { return true; }

    /**
     * Replaces any current instance; Minecraft merges them, keeping the stronger or longer one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        if (!m_7301_(effect)) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    @Nullable public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }
    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() { return effects; }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public InteractionHand m_7655_() { return usedHand; }
    public boolean isUsingItem() { return !useItem.m_41619_(); }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || isUsingItem()) return;
        useItem = stack;
        useItemRemaining = stack.getItem().m_8105_(stack);
        usedHand = hand;
    }

    public void stopUsingItem() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    public void m_21190_(InteractionHand hand) { m_9236_().m_7605_(this, (byte) (hand == InteractionHand.MAIN_HAND ? 47 : 48)); }

    public boolean m_5803_() { return sleeping; }
    public void startSleeping() { sleeping = true; }
    public void stopSleeping() { sleeping = false; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (isUsingItem()) {
            if (m_21120_(usedHand) != useItem) stopUsingItem();
            else {
                useItem.getItem().m_5929_(m_9236_(), this, useItem, useItemRemaining);
                // Lacks Minecraft's check that leaves items used on release unfinished here.
                if (--useItemRemaining == 0 && !m_9236_().f_46443_) {
                    ItemStack used = useItem;
                    ItemStack result = used.getItem().m_5922_(used, m_9236_(), this);
                    stopUsingItem();
                    if (result != used) m_21008_(usedHand, result);
                }
            }
        }
        aiStep();
    }

    protected void aiStep() { }
}
