/*
 * A villager-like trader with a single offer, 5 CATALYST for one POISONED_VODKA, that cannot
 * breed. At night its target goals select TolikEntity or DrunkardEntity and a melee goal attacks
 * them. Once, after 40 updates, it places a HUNTER_STATION block on the first suitable spot nearby
 * and remembers where. Every 40 updates after that it checks the station, and four failed checks
 * in a row lead to a Villager being obtained through m_21406_. The station state and the failure
 * count are saved with the entity.
 */
package com.example.tolik.entity;

import com.example.tolik.init.BlockInit;
import com.example.tolik.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class HunterEntity extends AbstractVillager {

    /**
     * Counts consecutive 40-update checks that did not find the station. A successful check resets
     * it to 0.
     */
    private int noStationTimer = 0;
    /**
     * Becomes true once placement has been tried, even if no spot was found.
     */
    private boolean hasPlacedStation = false;
    /**
     * Where the station was placed, or null when the placement scan found no spot.
     */
    private BlockPos boundStationPos = null;

    public HunterEntity(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Melee attack sits at priority 1, ahead of trading and wandering, so a target found at
        // night takes precedence.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(2, new TradeWithPlayerGoal(this));
        this.f_21345_.m_25352_(3, new LookAtTradingPlayerGoal(this));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // TolikEntity is targeted at priority 1, before DrunkardEntity at 2. isNightTime is used
        // both as the selection predicate and inside the m_8045_ override, so a target picked at
        // night is also dropped once m_46461_() turns true.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<TolikEntity>(this, TolikEntity.class, 10, true, false, this::isNightTime) {
            @Override public boolean m_8045_() { return isNightTime(null) && super.m_8045_(); }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<DrunkardEntity>(this, DrunkardEntity.class, 10, true, false, this::isNightTime) {
            @Override public boolean m_8045_() { return isNightTime(null) && super.m_8045_(); }
        });
    }

    // Может атаковать любую цель
    @Override public boolean m_6779_(LivingEntity target) { return true; }

    @Nullable protected SoundEvent m_7515_() { return SoundEvents.f_12503_; }
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12506_; }
    @Nullable protected SoundEvent m_5592_() { return SoundEvents.f_12505_; }
    protected SoundEvent m_6068_(boolean success) { return success ? SoundEvents.f_12509_ : SoundEvents.f_12507_; }

    /**
     * Ignores its argument, which is why the m_8045_ overrides can pass null.
     */
    private boolean isNightTime(LivingEntity entity) { return !this.m_9236_().m_46461_(); }

    /**
     * Builds the offer list on first request through m_7604_ and returns the same list afterwards.
     */
    @Override public MerchantOffers m_6616_() {
        if (this.f_35261_ == null) { this.f_35261_ = new MerchantOffers(); this.m_7604_(); }
        return this.f_35261_;
    }

    protected void m_7604_() {
        if (this.f_35261_ == null) this.f_35261_ = new MerchantOffers();
        this.f_35261_.clear();
        this.f_35261_.add(new MerchantOffer(new ItemStack(ItemInit.CATALYST.get(), 5), new ItemStack(ItemInit.POISONED_VODKA.get(), 1), 10, 5, 0.05F));
    }
    @Override protected void m_8058_(MerchantOffer offer) {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Station placement and the Villager branch change the world, so they run only when
        // f_46443_ is false.
        if (this.m_9236_().f_46443_) return;

        // Один раз ставим станцию охотника на первое подходящее место рядом
        if (!hasPlacedStation && this.f_19797_ > 40) {
            hasPlacedStation = true;
            // Scans 11 × 5 × 11 positions and takes the first one where m_46859_ is true and the
            // block below passes m_60804_. If none qualifies, boundStationPos stays null and every
            // later check counts as failed.
            for (BlockPos pos : BlockPos.m_121940_(this.m_20183_().m_7918_(-5, -2, -5), this.m_20183_().m_7918_(5, 2, 5))) {
                if (this.m_9236_().m_46859_(pos) && this.m_9236_().m_8055_(pos.m_7495_()).m_60804_(this.m_9236_(), pos.m_7495_())) {
                    this.m_9236_().m_46597_(pos, BlockInit.HUNTER_STATION.get().m_49966_());
                    boundStationPos = pos;
                    break;
                }
            }
        }

        if (this.f_19797_ % 40 == 0 && hasPlacedStation) {
            boolean stationIsSafe = false;
            if (boundStationPos != null) {
                // When m_46749_ returns false the block is not read and the station counts as
                // present. Only a read that finds some other block, or a null position, raises the
                // count.
                if (this.m_9236_().m_46749_(boundStationPos)) {
                    BlockState state = this.m_9236_().m_8055_(boundStationPos);
                    if (state.m_60713_(BlockInit.HUNTER_STATION.get())) stationIsSafe = true;
                } else {
                    stationIsSafe = true;
                }
            }

            if (!stationIsSafe) {
                noStationTimer++;
                // First reached on the fourth consecutive failed check, 160 updates after the
                // station was lost. The Villager gets profession f_35585_, and particles appear
                // above the hunter.
                if (noStationTimer > 3) {
                    Villager villager = this.m_21406_(EntityType.f_20492_, false);
                    if (villager != null) {
                        villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35585_));
                        if (this.m_9236_() instanceof ServerLevel level) level.m_8767_(ParticleTypes.f_123792_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
                    }
                }
            } else { noStationTimer = 0; }
        }
    }

    @Override public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Any item in hand just opens trading on the server, with no special cases.
        if (!m_9236_().f_46443_ && !m_6616_().isEmpty()) { m_7189_(player); m_45301_(player, this.m_5446_(), 1); }
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    /**
     * Returning null means no offspring entity is produced.
     */
    @Nullable @Override public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) { return null; }

    /**
     * The station position is stored as a long only when it is set. On load, a missing key leaves
     * it null, so the station counts as missing.
     */
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("NoStationTimer", noStationTimer); tag.m_128379_("PlacedStation", hasPlacedStation); if (boundStationPos != null) tag.m_128356_("BoundStation", boundStationPos.m_121878_()); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); noStationTimer = tag.m_128451_("NoStationTimer"); hasPlacedStation = tag.m_128471_("PlacedStation"); if (tag.m_128441_("BoundStation")) boundStationPos = BlockPos.m_122022_(tag.m_128454_("BoundStation")); }
}
