/*
 * A villager-like trader that runs its own logic only where the level's f_46443_ flag is false. On
 * each update it counts down inLoveTimer, may once spawn a HunterEntity at its own position, and
 * switches between standing and sleeping poses. Every 60 updates it counts MASH_BARREL blocks
 * nearby and looks for ripe crops to walk to and break. A vodka bottle of quality 90 or more sets
 * inLoveTimer, which the nested DrunkardBreedGoal reads to pair two drunkards and spawn a baby.
 * Every other interaction is refused while the last scan found fewer than two barrels, and
 * repeated failed scans end in a Villager being obtained through m_21406_.
 */
package com.example.tolik.entity;

import com.example.tolik.init.BlockInit;
import com.example.tolik.init.EntityInit;
import com.example.tolik.init.ItemInit;
import com.example.tolik.item.AlcoholItem;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;

import org.jetbrains.annotations.Nullable;

public class DrunkardEntity extends AbstractVillager {

    /**
     * Value of m_46467_() at the last direct catalyst trade. 0 means no trade has happened yet,
     * and the 24000 cooldown in m_6071_ is measured from this value. It is saved with the entity.
     */
    private long lastCatalystTradeTime = 0;
    /**
     * Counts consecutive 60-update scans that found fewer than two barrels. Any scan with two or
     * more resets it to 0, and the fourth failed scan in a row is the first to reach the Villager
     * branch.
     */
    private int noBarrelTimer = 0;
    /**
     * The ripe crop being walked to, or null when there is none. It is not saved, so after loading
     * the entity searches again.
     */
    private BlockPos cropTarget = null;
    /**
     * Result of the most recent barrel scan. It starts at 0 and is not saved, so m_6071_ refuses
     * interaction until the first scan after creation or loading has run.
     */
    private int barrelCount = 0;

    // Охотник может появиться только при первой проверке
    private boolean hasCheckedHunterSpawn = false;

    // ТАЙМЕР ДЛЯ РАЗМНОЖЕНИЯ
    public int inLoveTimer = 0;

    public DrunkardEntity(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    /**
     * Goals are registered at priorities 0 to 7, with breeding at 2 placed ahead of trading,
     * strolling and looking around.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));

        // Собственный ИИ размножения
        this.f_21345_.m_25352_(2, new DrunkardBreedGoal(this));

        this.f_21345_.m_25352_(3, new TradeWithPlayerGoal(this));
        this.f_21345_.m_25352_(4, new LookAtTradingPlayerGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Nullable protected SoundEvent m_7515_() { return SoundEvents.f_12503_; }
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12506_; }
    @Nullable protected SoundEvent m_5592_() { return SoundEvents.f_12505_; }
    protected SoundEvent m_6068_(boolean success) { return success ? SoundEvents.f_12509_ : SoundEvents.f_12507_; }

    /**
     * Builds the offer list on first request by calling m_7604_, so every later call returns the
     * same list.
     */
    @Override public MerchantOffers m_6616_() {
        if (this.f_35261_ == null) { this.f_35261_ = new MerchantOffers(); this.m_7604_(); }
        return this.f_35261_;
    }

    /**
     * Clears the list and refills it with three offers, each taking 10 of one item for a single
     * CATALYST, with 1 and 5 as the integer arguments.
     */
    protected void m_7604_() {
        if (this.f_35261_ == null) this.f_35261_ = new MerchantOffers();
        this.f_35261_.clear();
        this.f_35261_.add(new MerchantOffer(new ItemStack(Items.f_42620_, 10), new ItemStack(ItemInit.CATALYST.get(), 1), 1, 5, 0.05F));
        this.f_35261_.add(new MerchantOffer(new ItemStack(Items.f_42405_, 10), new ItemStack(ItemInit.CATALYST.get(), 1), 1, 5, 0.05F));
        this.f_35261_.add(new MerchantOffer(new ItemStack(Items.f_42732_, 10), new ItemStack(ItemInit.CATALYST.get(), 1), 1, 5, 0.05F));
    }
    @Override protected void m_8058_(MerchantOffer offer) {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below spawns entities, breaks blocks or changes saved state, so it runs only
        // when f_46443_ is false.
        if (this.m_9236_().f_46443_) return;

        // Тикаем таймер любви
        if (inLoveTimer > 0) {
            inLoveTimer--;
            // Hearts are sent when the remaining time is a multiple of 40. From 600 the first
            // decrement gives 599, so event 14 fires at 560, 520 and so on down to 0, 15 times in
            // all.
            if (inLoveTimer % 40 == 0) {
                m_9236_().m_7605_(this, (byte) 14); // Шлем сердечки
            }
        }

        // The check runs once, on the first update after f_19797_ passes 20, and the saved flag
        // keeps a reload from rolling again. A random float below 0.5 gives a 50% chance of
        // placing one HunterEntity at this entity's coordinates.
        if (!hasCheckedHunterSpawn && this.f_19797_ > 20) {
            hasCheckedHunterSpawn = true;
            if (this.f_19796_.m_188501_() < 0.5f) {
                HunterEntity hunter = EntityInit.HUNTER.get().m_20615_(this.m_9236_());
                if (hunter != null) {
                    hunter.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    this.m_9236_().m_7967_(hunter);
                }
            }
        }

        // Outside the m_46461_() or m_20069_() cases the entity stops its navigation and lies in
        // the SLEEPING pose, and this repeats on every update.
        if (this.m_9236_().m_46461_() || this.m_20069_()) {
            this.m_20124_(Pose.STANDING);
        } else {
            this.m_21573_().m_26573_();
            this.m_20124_(Pose.SLEEPING);
        }

        if (this.f_19797_ % 60 == 0) {
            barrelCount = 0;
            // The box spans offsets -15 to 15 horizontally and -4 to 4 vertically, which is 31 × 9
            // × 31 = 8649 positions checked per scan.
            for (BlockPos pos : BlockPos.m_121940_(this.m_20183_().m_7918_(-15, -4, -15), this.m_20183_().m_7918_(15, 4, 15))) {
                if (this.m_9236_().m_8055_(pos).m_60713_(BlockInit.MASH_BARREL.get())) barrelCount++;
            }
            if (barrelCount < 2) {
                noBarrelTimer++;
                // This branch is first reached on the fourth consecutive failed scan, 240 updates
                // after barrels went missing. The Villager gets profession f_35585_, and ten
                // particles appear one block above the entity.
                if (noBarrelTimer > 3) {
                    Villager villager = this.m_21406_(EntityType.f_20492_, false);
                    if (villager != null) {
                        villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35585_));
                        if (this.m_9236_() instanceof ServerLevel level) {
                            level.m_8767_(ParticleTypes.f_123792_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
                        }
                    }
                }
            } else { noBarrelTimer = 0; }
        }

        // The crop search runs only while m_46461_() is true, only every 60 updates, and only when
        // no target is held. It takes the first reachable ripe crop in iteration order within a
        // box of 21 × 5 × 21 positions.
        if (this.m_9236_().m_46461_() && this.f_19797_ % 60 == 0 && cropTarget == null) {
            for (BlockPos pos : BlockPos.m_121940_(this.m_20183_().m_7918_(-10, -2, -10), this.m_20183_().m_7918_(10, 2, 10))) {
                if (isRipeCrop(this.m_9236_().m_8055_(pos))) {
                    // A crop that no path reaches, say behind a fence or across water, is passed over.
                    Path path = this.m_21573_().m_7864_(pos, 1);
                    if (path == null || !path.m_77403_()) continue;
                    cropTarget = pos;
                    break;
                }
            }
        }
        // A target that is no longer a ripe crop, say harvested and built over, is dropped so
        // nothing else is broken there.
        if (cropTarget != null && !isRipeCrop(this.m_9236_().m_8055_(cropTarget))) cropTarget = null;
        if (cropTarget != null) {
            // Navigation toward the target is reissued on every update until the distance value
            // from m_20275_ drops below 4.0.
            this.m_21573_().m_26519_(cropTarget.m_123341_(), cropTarget.m_123342_(), cropTarget.m_123343_(), 1.0D);
            if (this.m_20275_(cropTarget.m_123341_(), cropTarget.m_123342_(), cropTarget.m_123343_()) < 4.0D) {
                // The block is broken with the false flag and a sound plays. Clearing the target
                // lets the next 60-update search pick another crop.
                this.m_9236_().m_46961_(cropTarget, false);
                this.m_9236_().m_5594_(null, cropTarget, SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0F, 1.0F);
                cropTarget = null;
            }
        }
    }

    /**
     * True only when the block is a CropBlock and m_52307_ returns true for this state. Any other
     * block gives false.
     */
    private static boolean isRipeCrop(BlockState state) {
        return state.m_60734_() instanceof CropBlock crop && crop.m_52307_(state);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Checks run in a fixed order. Vodka comes first, so breeding still works with fewer than
        // two barrels. The barrel gate then blocks the direct catalyst exchange and the trading
        // screen alike.
        ItemStack stack = player.m_21120_(hand);

        // 🟢 РАЗМНОЖЕНИЕ (Проверка водки)
        if (stack.m_150930_(ItemInit.VODKA_BOTTLE.get())) {
            int quality = AlcoholItem.getQuality(stack);
            // All three conditions must hold: quality 90 or more, m_146764_() equal to 0, and no
            // love time left. A quality of 89, or a repeat use while already in love, skips the
            // bottle's effect and continues to the barrel check.
            if (quality >= 90 && this.m_146764_() == 0 && this.inLoveTimer <= 0) {
                if (!this.m_9236_().f_46443_) {
                    // One bottle is used up unless m_7500_() is true for the player.
                    if (!player.m_7500_()) stack.m_41774_(1);
                    this.inLoveTimer = 600; // 30 секунд режим "в любви"
                    this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11911_, SoundSource.NEUTRAL, 1f, 1f);
                    this.m_9236_().m_7605_(this, (byte) 14); // Шлем сердечки
                }
                // Both sides return from here, and m_19078_ receives the side flag so each side
                // reports a consistent result.
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        // With fewer than two barrels, the server shows the no_barrels message and plays the
        // refusal sound, and interaction stops here.
        if (barrelCount < 2) { if (!m_9236_().f_46443_) { player.m_5661_(Component.m_237115_("tolik.drunkard.no_barrels"), true); m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12507_, SoundSource.NEUTRAL, 1f, 1f); } return InteractionResult.m_19078_(m_9236_().f_46443_); }
        if (stack.m_150930_(Items.f_42620_) || stack.m_150930_(Items.f_42405_) || stack.m_150930_(Items.f_42732_)) {
            long currentTime = m_9236_().m_46467_();
            // A stack of fewer than 10 falls through to the trading screen. With 10 or more, a
            // last trade at time 1000 allows the next one at 25000 or later, and the cooldown
            // message is shown before that.
            if (stack.m_41613_() >= 10) {
                if (lastCatalystTradeTime == 0 || currentTime - lastCatalystTradeTime >= 24000L) {
                    // Removes 10 items and builds one CATALYST. If m_36054_ on the player's
                    // inventory returns false, the catalyst is passed to m_36176_ instead.
                    if (!m_9236_().f_46443_) { stack.m_41774_(10); ItemStack catalyst = new ItemStack(ItemInit.CATALYST.get()); if (!player.m_150109_().m_36054_(catalyst)) player.m_36176_(catalyst, false); lastCatalystTradeTime = currentTime; m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12509_, SoundSource.NEUTRAL, 1f, 1f); }
                    return InteractionResult.m_19078_(m_9236_().f_46443_);
                } else { if (!m_9236_().f_46443_) { player.m_5661_(Component.m_237115_("tolik.drunkard.catalyst_cooldown"), true); m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12507_, SoundSource.NEUTRAL, 1f, 1f); } return InteractionResult.m_19078_(m_9236_().f_46443_); }
            }
        }
        // Opens trading on the server through m_7189_ and m_45301_ when m_6616_ returns a
        // non-empty list.
        if (!m_9236_().f_46443_ && !m_6616_().isEmpty()) { m_7189_(player); m_45301_(player, this.m_5446_(), 1); }
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    /**
     * Always asks the DRUNKARD type for a fresh entity and ignores the partner argument.
     */
    @Nullable @Override public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) { return EntityInit.DRUNKARD.get().m_20615_(serverLevel); }

    /**
     * Saves four fields. cropTarget and barrelCount are left out and rebuilt by the next scans.
     */
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128356_("LastCatalystTrade", lastCatalystTradeTime); tag.m_128405_("NoBarrelTimer", noBarrelTimer); tag.m_128379_("CheckedHunterSpawn", hasCheckedHunterSpawn); tag.m_128405_("InLoveTimer", inLoveTimer); }
    /**
     * Missing keys read back as 0 or false, the same as a new entity.
     */
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); lastCatalystTradeTime = tag.m_128454_("LastCatalystTrade"); noBarrelTimer = tag.m_128451_("NoBarrelTimer"); hasCheckedHunterSpawn = tag.m_128471_("CheckedHunterSpawn"); inLoveTimer = tag.m_128451_("InLoveTimer"); }

    // 💖 КЛАСС ИИ ДЛЯ РАЗМНОЖЕНИЯ
    static class DrunkardBreedGoal extends Goal {
        /**
         * The entity this goal drives. Because MOVE and LOOK flags are set, other goals that claim
         * either flag cannot run alongside it.
         */
        private final DrunkardEntity entity;
        private DrunkardEntity mate;

        public DrunkardBreedGoal(DrunkardEntity entity) {
            this.entity = entity;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // Starts only when this entity has love time left and m_146764_() returns 0. It then
            // looks for another drunkard in the same state within the bounding box grown by 8
            // blocks, and the first one the search returns becomes the mate.
            if (this.entity.inLoveTimer <= 0 || this.entity.m_146764_() != 0) {
                return false;
            }
            List<DrunkardEntity> list = this.entity.m_9236_().m_6443_(DrunkardEntity.class, this.entity.m_20191_().m_82400_(8.0D), (e) -> e != entity && e.inLoveTimer > 0 && e.m_146764_() == 0);
            if (list.isEmpty()) {
                return false;
            } else {
                this.mate = list.get(0);
                return true;
            }
        }

        @Override
        public void m_8037_() {
            // Guards against the mate field being null between runs.
            if (this.mate == null) return;

            this.entity.m_21563_().m_24960_(this.mate, 10.0F, 30.0F);
            this.entity.m_21573_().m_5624_(this.mate, 0.6D);

            // Ребенок появляется, когда партнер достаточно близко
            if (this.entity.m_20280_(this.mate) < 4.0D) {
                // Zeroing both timers and setting both m_146762_ values to 6000 stops either
                // entity from meeting the start condition again until m_146764_() returns 0 once
                // more.
                this.entity.inLoveTimer = 0;
                this.mate.inLoveTimer = 0;
                this.entity.m_146762_(6000); // 5 мин ожидания
                this.mate.m_146762_(6000);

                DrunkardEntity baby = EntityInit.DRUNKARD.get().m_20615_(this.entity.m_9236_());
                if (baby != null) {
                    // Setting -24000 here gives the baby a value opposite in sign to the 6000
                    // given to its parents. The baby appears at this entity's position, and hearts
                    // are sent for both parents.
                    baby.m_146762_(-24000); // Возраст ребенка
                    baby.m_6034_(this.entity.m_20185_(), this.entity.m_20186_(), this.entity.m_20189_());
                    this.entity.m_9236_().m_7967_(baby);
                    this.entity.m_9236_().m_7605_(this.entity, (byte) 14);
                    this.entity.m_9236_().m_7605_(this.mate, (byte) 14);
                }
            }
        }

        @Override
        public void m_8041_() {
            // Clears the mate so the next start picks a new one, and stops any path still leading
            // toward the old mate.
            this.mate = null;
            this.entity.m_21573_().m_26573_();
        }
    }
}
