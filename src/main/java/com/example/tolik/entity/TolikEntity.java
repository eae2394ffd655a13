/*
 * A follower mob tied to one owner by UUID. Its method m_8119_ returns at once when the level's
 * f_46443_ flag is set. Otherwise it runs a chain of modes, each of which returns early when
 * active: the belochka episode, the rage attack on one player, the tree visit, and then following
 * the owner or waiting by a jukebox. Shared counters pace these modes, and most periodic work is
 * keyed to tickCounter modulo 10, 15, 20, 400 or 12000. Alcohol reaches consumeAlcohol either from
 * item stacks dropped nearby or from the owner's first 36 inventory slots in triggerAnnoyance, and
 * its quality decides between triggerBelochka and dropLoot. m_7380_ and m_7378_ write and read the
 * persistent fields under matching tag keys.
 */
package com.example.tolik.entity;

import com.example.tolik.init.EntityInit;
import com.example.tolik.init.ItemInit;
import com.example.tolik.init.SoundInit;
import com.example.tolik.item.AlcoholItem;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class TolikEntity extends PathfinderMob {
    /**
     * Synchronized int that picks the texture. m_8097_ registers it with 0, and it is saved and
     * loaded as TolikVariant.
     */
    private static final EntityDataAccessor<Integer> TEXTURE_VARIANT = SynchedEntityData.m_135353_(TolikEntity.class, EntityDataSerializers.f_135028_);

    /**
     * The only link to the owner, resolved again through the level on every call of getTolikOwner.
     * While it is null, m_8119_ does nothing after the belochka step.
     */
    private UUID ownerId;
    /**
     * The player chased and hit while isEnraged holds. Both are cleared together once that player
     * can't be found or is no longer alive.
     */
    private UUID enragedTargetId;
    /**
     * Counts only those calls of m_8119_ that get past the belochka step and the f_46443_ check,
     * so every modulo timing pauses during an episode. It is not saved and restarts at 0 after a
     * load.
     */
    private int tickCounter = 0;
    /**
     * Advances only in the follow branch. At 1200 it goes back to 0 and the ringtone plays.
     */
    private int ringtoneTimer = 0;
    /**
     * Dropped alcohol is only picked up while this is 0. Each drink sets it to 400 and the end of
     * an episode sets it to 6000. It counts down only on ticks that reach the normal branch.
     */
    private int vodkaCooldown = 0;
    /**
     * While above 0, case 0 of triggerAnnoyance skips the theft with a 90% chance.
     */
    private int goodMoodTimer = 0;
    /**
     * Within this class it is only set to 0 at the end of an episode, used by its accessors, and
     * saved and loaded.
     */
    private int vodkaConsumed = 0;
    /**
     * Set once by setEnragedTarget. Further calls are ignored until rage ends in m_8119_.
     */
    private boolean isEnraged = false;
    /**
     * Rescanned every 20 counted ticks. While it is non-null the entity goes to this position
     * instead of following the owner.
     */
    private BlockPos activeJukebox = null;
    /**
     * Ticks left in the current belochka episode. It starts at 300, and the tick on which it reads
     * 1 is the last.
     */
    private int belochkaTimer = 0;
    /**
     * Removed when the episode ends and when this entity is removed.
     */
    private BelochkaEntity activeBelochka = null;

    /**
     * Ticks left in the tree visit, 200 at the start. The mode needs both this and peeTarget.
     */
    private int peeTimer = 0;
    private BlockPos peeTarget = null;

    private final Random rand = new Random();

    // --- РАСШИРЕННЫЙ ЛОР ---

    private final String[] PHRASES = {
            "tolik.phrase.1", "tolik.phrase.2", "tolik.phrase.3",
            "tolik.phrase.4", "tolik.phrase.5"
    };

    /**
     * Translation keys, one of which is sent to the owner when an episode ends.
     */
    private final String[] AMNESIA_PHRASES = {
            "tolik.amnesia.1", "tolik.amnesia.2", "tolik.amnesia.3",
            "tolik.amnesia.4", "tolik.amnesia.5"
    };

    /**
     * Sent only for mid-quality drinks that were not taken from the inventory.
     */
    private final String[] THANKS_PHRASES = {
            "tolik.thanks.1", "tolik.thanks.2", "tolik.thanks.3",
            "tolik.thanks.4", "tolik.thanks.5"
    };

    /**
     * Sent to a creative player who hits this entity, just before that player gets the kill
     * damage.
     */
    private final String[] HIT_PHRASES = {
            "tolik.hit.1", "tolik.hit.2", "tolik.hit.3",
            "tolik.hit.4", "tolik.hit.5"
    };

    /**
     * Death message keys, filled in with the victim's name by the damage source from
     * getUnblockableDamage.
     */
    private final String[] DEATH_PHRASES = {
            "tolik.death.1", "tolik.death.2", "tolik.death.3"
    };
    public int getVodkaCooldown() {
        return this.vodkaCooldown;
    }

    public void setVodkaCooldown(int cd) {
        this.vodkaCooldown = cd;
    }
    public int getGoodMoodTimer() {
        return this.goodMoodTimer;
    }

    public void setGoodMoodTimer(int mood) {
        this.goodMoodTimer = mood;
    }
    public int getVodkaConsumed() {
        return this.vodkaConsumed;
    }

    public void setVodkaConsumed(int consumed) {
        this.vodkaConsumed = consumed;
    }

    // БЕЗОПАСНАЯ ПРОВЕРКА СОСТОЯНИЯ
    public boolean isBelochkaActive() {
        // True for the whole episode, including the final tick on which the timer reads 1.
        return this.belochkaTimer > 0;
    }

    public TolikEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        // Invulnerable; this is lifted only for the length of a hit from HunterEntity, and set
        // again straight after.
        this.m_20331_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts the variant at 0; m_7378_ later overwrites it only when TolikVariant is present.
        this.f_19804_.m_135372_(TEXTURE_VARIANT, 0);
    }

    public int getTextureVariant() { return this.f_19804_.m_135370_(TEXTURE_VARIANT); }
    public void setTextureVariant(int variant) { this.f_19804_.m_135381_(TEXTURE_VARIANT, variant); }

    @Override
    public boolean m_7301_(MobEffectInstance effect) { return false; }

    /**
     * Does nothing while already enraged, so the first target stays until it is gone. The message
     * and sound happen only when rage starts.
     */
    public void setEnragedTarget(Player target) {
        if (!this.isEnraged) {
            this.enragedTargetId = target.m_20148_();
            this.isEnraged = true;
            target.m_213846_(Component.m_237115_("tolik.enraged"));
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 1.0f, 1.0f);
        }
    }

    /**
     * Refuses every vehicle, whatever the force flag.
     */
    @Override public boolean m_7998_(Entity vehicle, boolean force) { return false; }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Ends an existing belochka the same way the episode end does, skipping it when m_213877_
        // already holds, before the superclass handles the removal.
        if (activeBelochka != null && !activeBelochka.m_213877_()) activeBelochka.m_146870_();
        super.m_142687_(reason);
    }

    @Override protected void m_8099_() {
        // The only goal, at priority 0. All other movement is driven directly from m_8119_.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
    }

    public void setOwner(UUID id) { this.ownerId = id; }
    public UUID getOwnerUUID() { return this.ownerId; }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_12614_, 0.15f, 1.0f);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below depends on this early return, including the ServerLevel casts.
        if (this.m_9236_().f_46443_) return;

        // Nothing else runs during an episode. The belochka is sent after this entity at 1.8D,
        // while this entity heads at 1.6D for a point built from its own position minus the
        // belochka's, scaled by 10.0D.
        if (this.belochkaTimer > 0) {
            this.belochkaTimer--;
            if (this.activeBelochka != null && this.activeBelochka.m_6084_()) {
                this.activeBelochka.m_21573_().m_5624_(this, 1.8D);
                Vec3 fleePos = this.m_20182_().m_82549_(this.m_20182_().m_82546_(this.activeBelochka.m_20182_()).m_82541_().m_82490_(10.0D));
                this.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, 1.6D);
            }
            // On the final tick the belochka is removed, and the entity moves to the owner, if one
            // exists, with an amnesia phrase. Its counters are then reset, so no drink is taken
            // for the next 6000 counted ticks while the 1800-tick good mood runs.
            if (this.belochkaTimer == 1) {
                if (this.activeBelochka != null) this.activeBelochka.m_146870_();
                Player owner = getTolikOwner();
                if (owner != null) {
                    this.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
                    owner.m_213846_(Component.m_237115_(AMNESIA_PHRASES[rand.nextInt(AMNESIA_PHRASES.length)]));
                }
                this.vodkaConsumed = 0; this.goodMoodTimer = 1800; this.vodkaCooldown = 6000;
            }
            return;
        }

        this.tickCounter++;
        Player owner = getTolikOwner();
        // Without a resolvable owner, nothing below runs, not even the rage attack.
        if (owner == null) return;

        // Once 10 below the value of m_141937_, it is moved to the owner and its motion is zeroed.
        if (this.m_20186_() < this.m_9236_().m_141937_() - 10) {
            this.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
            this.m_20334_(0,0,0);
        }

        // Rage replaces every normal behaviour for as long as the target can be found and is
        // alive.
        if (isEnraged && enragedTargetId != null) {
            Player target = m_9236_().m_46003_(enragedTargetId);
            if (target != null && target.m_6084_()) {
                // A ServerPlayer whose current game type is not SURVIVAL is passed
                // GameType.SURVIVAL.
                if (target instanceof net.minecraft.server.level.ServerPlayer sp && sp.f_8941_.m_9290_() != net.minecraft.world.level.GameType.SURVIVAL) sp.m_143403_(net.minecraft.world.level.GameType.SURVIVAL);
                // Distance tiers: over 30 it jumps to the target, between 5 and 30 it chases at
                // 1.5D, and at 5 or less it stops.
                double dist = this.m_20270_(target);
                if (dist > 30.0D) this.m_6021_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                else if (dist > 5.0D) this.m_21573_().m_5624_(target, 1.5D);
                else this.m_21573_().m_26573_();

                // Every 15th counted tick it fires one shot. Red dust is placed every 0.3 along
                // the line, so a distance of 6 gives about 20 particles, and the target takes 4.0
                // damage from the source built by getUnblockableDamage.
                if (tickCounter % 15 == 0) {
                    this.m_21563_().m_24960_(target, 30, 30);
                    Vec3 start = this.m_146892_();
                    // Aim point is the target's eye position lowered by half the target's height.
                    Vec3 end = target.m_146892_().m_82492_(0, target.m_20206_()/2f, 0);
                    net.minecraft.server.level.ServerLevel sLevel = (net.minecraft.server.level.ServerLevel) this.m_9236_();

                    DustParticleOptions redLaser = new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), 1.5f);
                    for (double i = 0; i < start.m_82554_(end); i += 0.3) {
                        Vec3 pos = start.m_82549_(end.m_82546_(start).m_82541_().m_82490_(i));
                        sLevel.m_8767_(redLaser, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0);
                    }
                    sLevel.m_8767_(ParticleTypes.f_123756_, end.f_82479_, end.f_82480_, end.f_82481_, 15, 0.2, 0.2, 0.2, 0.1);
                    this.m_5496_(SoundEvents.f_12098_, 1.0f, 0.5f);
                    target.m_6469_(getUnblockableDamage(), 4.0f);
                }
                return;
            } else {
                // A target that is gone or dead ends rage, and normal behaviour resumes on the
                // next tick.
                this.isEnraged = false; this.enragedTargetId = null; return;
            }
        }

// ЛОГИКА МОЧЕИСПУСКАНИЯ
        if (this.peeTimer > 0 && this.peeTarget != null) {
            if (this.m_20238_(Vec3.m_82512_(this.peeTarget)) > 4.0) {
                this.m_21573_().m_26519_(this.peeTarget.m_123341_(), this.peeTarget.m_123342_(), this.peeTarget.m_123343_(), 1.0D);
            } else {
                this.m_21573_().m_26573_();
                this.m_21563_().m_24950_(this.peeTarget.m_123341_(), this.peeTarget.m_123342_(), this.peeTarget.m_123343_(), 30.0F, 30.0F);

                // ЛОГИКА ЭФФЕКТА СТРУИ (ТИХИЙ ЗВУК + ЖЕЛТЫЙ ЦВЕТ)
                net.minecraft.server.level.ServerLevel sLevel = (net.minecraft.server.level.ServerLevel) this.m_9236_();
                // Spawn point is half a block ahead of the eyes and half a block below them.
                Vec3 pos = this.m_146892_().m_82549_(this.m_20154_().m_82490_(0.5D)).m_82492_(0, 0.5D, 0);

                DustParticleOptions weakYellow = new DustParticleOptions(new Vector3f(1.0F, 0.9F, 0.1F), 1.2F);
                sLevel.m_8767_(weakYellow, pos.f_82479_, pos.f_82480_, pos.f_82481_, 5, 0.1, 0.1, 0.1, 0.05);

                if (this.peeTimer % 10 == 0) this.m_5496_(SoundEvents.f_12540_, 0.5f, 1.0f);
            }
            // Clearing the target at 0 is what lets the check above fail from the next tick on.
            if (--this.peeTimer == 0) this.peeTarget = null;
            return;
        }

        // Every 12000th counted tick there is a 50% chance. When no tree is in range, peeTimer
        // stays 0 and nothing starts.
        if (this.tickCounter % 12000 == 0 && rand.nextFloat() < 0.5f) {
            this.peeTarget = findNearbyTree();
            if (this.peeTarget != null) this.peeTimer = 200;
        }

        // Both timers run down only here, so they stand still during an episode, rage or a tree
        // visit.
        if (vodkaCooldown > 0) vodkaCooldown--;
        if (goodMoodTimer > 0) goodMoodTimer--;
        if (tickCounter % 20 == 0) activeJukebox = findPlayingJukebox();

        double distanceToPlayer = this.m_20270_(owner);

        // While the owner sleeps, every 20 ticks it teleports to them and wakes them at once.
        if (owner.m_5803_() && tickCounter % 20 == 0) {
            this.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
            owner.m_6145_(true, true);
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12576_, SoundSource.PLAYERS, 2.0F, 0.5F);
        }

        // Over 40 blocks the owner wins: the entity jumps back and drops the jukebox. The next
        // 20-tick scan picks the jukebox up again if it is still in range.
        if (distanceToPlayer > 40.0D) {
            this.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
            if (activeJukebox != null) activeJukebox = null;
        } else if (activeJukebox != null) {
            // Walks until within 3 blocks (squared distance 9.0), then stops and faces the
            // jukebox. Ringtone, wall, annoyance and the ringtone counter all pause meanwhile.
            if (this.m_20238_(Vec3.m_82512_(activeJukebox)) > 9.0D) this.m_21573_().m_26519_(activeJukebox.m_123341_(), activeJukebox.m_123342_(), activeJukebox.m_123343_(), 1.0D);
            else { this.m_21573_().m_26573_(); this.m_21563_().m_24950_(activeJukebox.m_123341_(), activeJukebox.m_123342_(), activeJukebox.m_123343_(), 30f, 30f); }
        } else {
            this.ringtoneTimer++;
            // Between 2 and 3 blocks neither branch runs, so whatever movement is under way
            // carries on.
            if (distanceToPlayer > 3.0D) this.m_21573_().m_5624_(owner, 1.2D);
            else if (distanceToPlayer < 2.0D) this.m_21573_().m_26573_();

            // Checked every 20 counted ticks with a 10% chance, and only while m_20142_ holds for
            // the owner.
            if (tickCounter % 20 == 0 && owner.m_20142_() && rand.nextFloat() < 0.10f) this.buildWallInFrontOfPlayer(owner);
            if (ringtoneTimer >= 1200) {
                ringtoneTimer = 0;
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundInit.RINGTONE.get(), SoundSource.PLAYERS, 3.0f, 1.0f);
            }
            // Every 400 counted ticks there is a 50% chance of one of triggerAnnoyance's three
            // actions.
            if (tickCounter % 400 == 0 && rand.nextFloat() < 0.50f) triggerAnnoyance(owner);
        }

        // Every 10 counted ticks, and only at zero cooldown, it looks for item entities within the
        // bounding box grown by 2.
        if (tickCounter % 10 == 0 && vodkaCooldown == 0) {
            List<ItemEntity> droppedItems = this.m_9236_().m_45976_(ItemEntity.class, this.m_20191_().m_82400_(2.0D));
            for (ItemEntity itemEntity : droppedItems) {
                // Poisoned vodka takes one item and broadcasts the name of the nearest player
                // within 5 blocks of the stack, or "Unknown". The entity then ends itself and
                // returns at once.
                if (itemEntity.m_32055_().m_150930_(ItemInit.POISONED_VODKA.get())) {
                    itemEntity.m_32055_().m_41774_(1);
                    if (itemEntity.m_32055_().m_41619_()) itemEntity.m_146870_();
                    this.m_5496_(SoundEvents.f_11911_, 1.0f, 1.0f);
                    this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0f, 1.0f);
                    ((net.minecraft.server.level.ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 5, 0.5D, 0.5D, 0.5D, 0.1D);
                    Player thrower = this.m_9236_().m_45924_(itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), 5.0D, false);
                    String killerName = (thrower != null) ? thrower.m_6302_() : "Unknown";
                    this.m_9236_().m_7654_().m_6846_().m_240416_(Component.m_237110_("tolik.poisoned_broadcast", killerName), false);
                    this.m_146870_(); return;
                } else if (isAlcohol(itemEntity.m_32055_())) {
                    // Quality is read before the stack is shrunk, because shrinking can leave it
                    // empty.
                    int quality = AlcoholItem.getQuality(itemEntity.m_32055_());
                    itemEntity.m_32055_().m_41774_(1);
                    // Credit goes to the nearest player within 5 of the stack, or to the owner
                    // when none is near.
                    Player giver = this.m_9236_().m_45924_(itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), 5.0D, false);
                    if (giver == null) giver = owner;
                    if (itemEntity.m_32055_().m_41619_()) itemEntity.m_146870_();
                    consumeAlcohol(giver, false, quality);
                    // One drink per scan. The 400-tick cooldown set by consumeAlcohol then blocks
                    // the following scans.
                    break;
                }
            }
        }
        // Every 20 counted ticks only the first Enemy mob found within 15 blocks is hit. A yellow
        // dust line marks the shot before m_6074_ is called on it.
        if (tickCounter % 20 == 0) {
            java.util.List<net.minecraft.world.entity.Mob> enemies = this.m_9236_().m_6443_(net.minecraft.world.entity.Mob.class, this.m_20191_().m_82400_(15.0), (entity) -> entity instanceof net.minecraft.world.entity.monster.Enemy);
            if (!enemies.isEmpty()) {
                net.minecraft.world.entity.Mob target = enemies.get(0);
                this.m_21563_().m_24960_(target, 30, 30);
                Vec3 start = this.m_146892_();
                Vec3 end = target.m_146892_().m_82492_(0, target.m_20206_()/2f, 0);
                net.minecraft.server.level.ServerLevel sLevel = (net.minecraft.server.level.ServerLevel) this.m_9236_();
                for (double i = 0; i < start.m_82554_(end); i += 0.3) {
                    Vec3 pos = start.m_82549_(end.m_82546_(start).m_82541_().m_82490_(i));
                    sLevel.m_8767_(new DustParticleOptions(new Vector3f(1.0f, 0.9f, 0.1f), 1.2f), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0);
                }
                sLevel.m_8767_(ParticleTypes.f_123769_, end.f_82479_, end.f_82480_, end.f_82481_, 15, 0.2, 0.2, 0.2, 0.1);
                this.m_5496_(SoundEvents.f_12098_, 1.0f, 1.0f);
                target.m_6074_();
            }
        }

    }
        /**
         * Only these two items count. Poisoned vodka is matched on its own above, and
         * triggerAnnoyance never takes it.
         */
        private boolean isAlcohol(ItemStack stack) {
        return stack.m_150930_(ItemInit.VODKA_BOTTLE.get()) ||
                stack.m_150930_(ItemInit.MOONSHINE.get());
    }

    /**
     * Sound and the 400 cooldown always apply. Quality 30 or less gives the bad message and an
     * episode. 31 to 60 gives 1800 mood, thanks unless stolen, and common loot; for example 45
     * lands here. Above 60 gives 3600 mood, the awesome message and rare loot.
     */
    private void consumeAlcohol(Player giver, boolean isStolen, int quality) {
            this.m_5496_(SoundEvents.f_11911_, 1.0f, 1.0f); this.vodkaCooldown = 400;
            if (quality <= 30) { giver.m_213846_(Component.m_237115_("tolik.quality.bad")); triggerBelochka(); }
            else if (quality <= 60) { this.goodMoodTimer = 1800; if (!isStolen) giver.m_213846_(Component.m_237115_(THANKS_PHRASES[rand.nextInt(THANKS_PHRASES.length)])); dropLoot(false); }
            else { this.goodMoodTimer = 3600; giver.m_213846_(Component.m_237115_("tolik.quality.awesome")); dropLoot(true); }
        }

    /**
     * Rare loot is 1 to 3 of one of six items, common loot 1 to 5 of one of eight. Either way it
     * is thrown from one block above with a random sideways push and 0.4 upward.
     */
    private void dropLoot(boolean isRare) {
        ItemStack drop;
        if (isRare) { net.minecraft.world.item.Item[] loot = {Items.f_42415_, Items.f_42418_, Items.f_42436_, Items.f_42110_, Items.f_41959_, Items.f_42437_}; drop = new ItemStack(loot[rand.nextInt(loot.length)], rand.nextInt(3) + 1); }
        else { net.minecraft.world.item.Item[] loot = {Items.f_42416_, Items.f_42417_, Items.f_42406_, Items.f_42413_, Items.f_42410_, Items.f_151052_, Items.f_42454_, Items.f_41913_}; drop = new ItemStack(loot[rand.nextInt(loot.length)], rand.nextInt(5) + 1); }
        ItemEntity itemEntity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1, m_20189_(), drop);
        itemEntity.m_20334_(rand.nextGaussian() * 0.2, 0.4, rand.nextGaussian() * 0.2); m_9236_().m_7967_(itemEntity); m_5496_(SoundEvents.f_11871_, 1f, 1f);
    }

    /**
     * Spawns 3 blocks off on both the x and z axes. If creation returns null, no episode starts,
     * but the 400 cooldown from consumeAlcohol still holds.
     */
    private void triggerBelochka() {
            if (this.m_9236_().f_46443_) return;
            this.activeBelochka = EntityInit.BELOCHKA.get().m_20615_(this.m_9236_());

            if (this.activeBelochka != null) {
                this.activeBelochka.m_6034_(this.m_20185_() + 3.0D, this.m_20186_(), this.m_20189_() + 3.0D);
                this.m_9236_().m_7967_(this.activeBelochka);
                this.belochkaTimer = 300;
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundInit.BELOCHKA.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
            }
        }
        private BlockPos findNearbyTree() {
        // Scans a 21 by 5 by 21 box around itself and returns the first block with the f_13106_
        // tag in scan order, or null.
        for (BlockPos pos : BlockPos.m_121940_(this.m_20183_().m_7918_(-10, -2, -10), this.m_20183_().m_7918_(10, 2, 10))) {
            if (this.m_9236_().m_8055_(pos).m_204336_(net.minecraft.tags.BlockTags.f_13106_)) return pos.m_7949_();
        }
        return null;
    }

    /**
     * Fills up to nine positions three blocks ahead of the owner: three wide across the facing
     * axis and three high from the owner's level. Only positions passing m_46859_ are filled, so
     * existing blocks stay.
     */
    private void buildWallInFrontOfPlayer(Player owner) {
        net.minecraft.core.Direction facing = owner.m_6350_();
        BlockPos center = BlockPos.m_274446_(owner.m_20182_()).m_5484_(facing, 3);
        for (int i = -1; i <= 1; i++) {
            for (int j = 0; j < 3; j++) {
                // For an X-facing owner the wall spreads along z, otherwise along x, so it always
                // lies across the way the owner faces.
                BlockPos p = facing.m_122434_() == net.minecraft.core.Direction.Axis.X ? center.m_7918_(0, j, i) : center.m_7918_(i, j, 0);
                if (this.m_9236_().m_46859_(p)) this.m_9236_().m_46597_(p, Blocks.f_50076_.m_49966_());
            }
        }
        this.m_9236_().m_5594_(null, center, SoundEvents.f_11668_, SoundSource.PLAYERS, 0.5f, 1.0f);
    }

    private BlockPos findPlayingJukebox() {
        for (BlockPos pos : BlockPos.m_121940_(this.m_20183_().m_7918_(-10, -5, -10), this.m_20183_().m_7918_(10, 5, 10))) {
            // Returns the first jukebox met in scan order that holds a record. The scan covers
            // 21x11x21 blocks.
            if (this.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50131_) && this.m_9236_().m_8055_(pos).m_61143_(JukeboxBlock.f_54254_)) return pos.m_7949_();
        }
        return null;
    }

    private DamageSource getUnblockableDamage() {
        // Looks up the generic_kill damage type in the registry on every call. This entity is both
        // the direct source and the cause.
        Holder<DamageType> killType = this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("generic_kill")));
        return new DamageSource(killType, this, this) {
            @Override
            public Component m_6157_(LivingEntity entity) {
                // Picks one death phrase at random each time a message is built, with the victim's
                // name as its argument.
                return Component.m_237110_(DEATH_PHRASES[rand.nextInt(DEATH_PHRASES.length)], entity.m_6302_());
            }
        };
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
            // Hunters are the only source that lifts the invulnerability set in the constructor,
            // for this one hit; it is restored whatever the outcome.
            if (source.m_7639_() instanceof HunterEntity) {
                this.m_20331_(false);
                boolean result = super.m_6469_(source, amount);
                this.m_20331_(true);
                return result;
            }
            // Fall damage and the two out-of-world damage ids never get through.
            if (source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268549_) || source.m_19385_().equals("outOfWorld") || source.m_19385_().equals("fellOutOfWorld")) return false;
            // Players never damage it. A creative player who hits it gets a phrase and the kill
            // damage at Float.MAX_VALUE.
            if (!this.m_9236_().f_46443_ && source.m_7639_() instanceof Player player) {
                if (player.m_7500_()) { player.m_213846_(Component.m_237115_(HIT_PHRASES[rand.nextInt(HIT_PHRASES.length)])); player.m_6469_(this.getUnblockableDamage(), Float.MAX_VALUE); }
                return false;
            }
            // Any other source gets through only if it bypasses invulnerability.
            return source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_) ? super.m_6469_(source, amount) : false;
        }

    private void triggerAnnoyance(Player owner) {
            // Three equally likely actions: theft or a good-mood message, a phrase with a burp, or
            // a sigh.
            int action = rand.nextInt(3);
            switch (action) {
                case 0:
                    // In a good mood, 90% of the time only a message is sent and nothing is taken.
                    if (goodMoodTimer > 0 && rand.nextFloat() < 0.9f) { owner.m_213846_(Component.m_237115_("tolik.good_mood")); break; }
                    boolean foundVodka = false;
                    // The first alcohol stack in slots 0 to 35 loses one item and is drunk as
                    // stolen, so no thanks phrase is sent even for mid quality.
                    for (int i = 0; i < 36; i++) {
                        ItemStack stack = owner.m_150109_().m_8020_(i);
                        if (isAlcohol(stack)) {
                            int q = AlcoholItem.getQuality(stack); stack.m_41774_(1); consumeAlcohol(owner, true, q);
                            foundVodka = true; break;
                        }
                    }
                    if (!foundVodka) {
                        int dropped = 0;
                        // With no alcohol, it throws out the first three non-empty stacks whole
                        // from slots 0 to 35. The stolen message is sent even when the inventory
                        // is empty.
                        for (int i = 0; i < 36; i++) {
                            ItemStack stack = owner.m_150109_().m_8020_(i);
                            if (!stack.m_41619_()) {
                                ItemEntity itemEntity = new ItemEntity(m_9236_(), owner.m_20185_(), owner.m_20186_() + 1, owner.m_20189_(), owner.m_150109_().m_7407_(i, stack.m_41613_()));
                                itemEntity.m_20334_(rand.nextGaussian() * 0.3, 0.5, rand.nextGaussian() * 0.3); m_9236_().m_7967_(itemEntity);
                                dropped++; if (dropped >= 3) break;
                            }
                        }
                        owner.m_213846_(Component.m_237115_("tolik.stolen"));
                    }
                    break;
                case 1: owner.m_213846_(Component.m_237115_(PHRASES[rand.nextInt(PHRASES.length)])); m_9236_().m_5594_(null, m_20183_(), SoundInit.BURP.get(), SoundSource.PLAYERS, 1f, 1f); break;
                case 2: m_9236_().m_5594_(null, m_20183_(), SoundInit.SIGH.get(), SoundSource.PLAYERS, 1f, 1f); break;
            }
        }

    /**
     * Null when no owner is set or that player isn't found in this level.
     */
    private Player getTolikOwner() { return ownerId == null ? null : m_9236_().m_46003_(ownerId); }

    @Override
    public void m_7380_(CompoundTag tag) {
            // Owner and target are written only when set, and the counters always are.
            // belochkaTimer, peeTimer, tickCounter and the belochka itself are never saved, so an
            // episode or tree visit does not survive a reload.
            super.m_7380_(tag); if (ownerId != null) tag.m_128362_("TolikOwner", ownerId);
            if (enragedTargetId != null) tag.m_128362_("EnragedTarget", enragedTargetId);
            tag.m_128405_("TolikRingtone", ringtoneTimer); tag.m_128405_("TolikVodkaCD", vodkaCooldown);
            tag.m_128405_("TolikGoodMood", goodMoodTimer); tag.m_128405_("TolikVariant", getTextureVariant());
            tag.m_128379_("TolikEnraged", isEnraged);
            tag.m_128405_("TolikVodkaConsumed", vodkaConsumed);
        }

    @Override
    public void m_7378_(CompoundTag tag) {
            // The ringtone, cooldown and mood counters are read with no presence check. Every
            // other field keeps its current value when its key is absent.
            super.m_7378_(tag); if (tag.m_128441_("TolikOwner")) ownerId = tag.m_128342_("TolikOwner");
            if (tag.m_128441_("EnragedTarget")) enragedTargetId = tag.m_128342_("EnragedTarget");
            ringtoneTimer = tag.m_128451_("TolikRingtone"); vodkaCooldown = tag.m_128451_("TolikVodkaCD");
            goodMoodTimer = tag.m_128451_("TolikGoodMood");
            if (tag.m_128441_("TolikVariant")) setTextureVariant(tag.m_128451_("TolikVariant"));
            if (tag.m_128441_("TolikEnraged")) isEnraged = tag.m_128471_("TolikEnraged");
            if (tag.m_128441_("TolikVodkaConsumed")) vodkaConsumed = tag.m_128451_("TolikVodkaConsumed");
        }
}
