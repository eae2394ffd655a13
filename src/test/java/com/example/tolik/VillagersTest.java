/*
 * Tests the drunkard, the hunter and the squirrel in a fresh level with a player P for each test.
 * The helpers spawn entities on the ground, place blocks and barrels, put stacks in the player's
 * main hand, click a drunkard as that player, and read the last chat key. roll() fixes an entity's
 * random float so the one-time hunter roll comes out the same way every run. The drunkard tests
 * show its barrel scans every 60 ticks, the trade and cooldown rules, the turn into a plain
 * villager, and how vodka quality decides love or trading.
 */
package com.example.tolik;

import static com.example.tolik.init.EntityInit.*;
import static com.example.tolik.init.ItemInit.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.CONSUME;
import static org.junit.jupiter.api.Assertions.*;

import com.example.tolik.entity.*;
import com.example.tolik.init.*;
import com.example.tolik.item.AlcoholItem;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class VillagersTest {
    final ServerLevel l = Game.level();
    final ServerPlayer p = Game.player(l, "P");

    /**
     * Entities are always placed at y 0 before being added to the level.
     */
    static <T extends Entity> T add(ServerLevel l, T e, double x, double z) { e.m_6034_(x, 0, z); l.m_7967_(e); return e; }

    // Its random answers f; at 0.5 a drunkard rolls no hunter.
    static <T extends Entity> T roll(T e, float f) {
        try {
            // Replaces the random source on Entity that the hunter roll reads. Only nextFloat is
            // given an answer, and a failed reflective lookup becomes a test failure.
            Field r = Entity.class.getDeclaredField("f_19796_");
            r.setAccessible(true);
            r.set(e, new RandomSource() { @Override public float nextFloat() { return f; } });
            return e;
        } catch (ReflectiveOperationException x) { throw new AssertionError(x); }
    }

    void tick(int n) { Game.tick(l, n); }
    /**
     * Spawned with roll 0.5, so no hunter joins these tests.
     */
    DrunkardEntity drunk(double x, double z) { return add(l, roll(DRUNKARD.get().m_20615_(l), 0.5f), x, z); }
    HunterEntity hunter(ServerLevel m) { return add(m, HUNTER.get().m_20615_(m), 0, 0); }
    void set(int x, int y, int z, Block b) { l.m_46597_(new BlockPos(x, y, z), b.m_49966_()); }
    void barrel(int x, int y, int z) { set(x, y, z, BlockInit.MASH_BARREL.get()); }
    ItemStack hold(Item item, int n) { ItemStack s = new ItemStack(item, n); p.m_21008_(MAIN_HAND, s); return s; }
    /**
     * Quality is set on the three bottles already in the player's hand.
     */
    ItemStack vodka(int q) { ItemStack s = hold(VODKA_BOTTLE.get(), 3); AlcoholItem.setQuality(s, q); return s; }
    InteractionResult click(DrunkardEntity d) { return d.m_6071_(p, MAIN_HAND); }
    String last() { return ((MutableComponent) p.messages.get(p.messages.size() - 1)).getKey(); }
    boolean catalystIn(int slot) { return p.m_150109_().m_8020_(slot).m_150930_(CATALYST.get()); }
    /**
     * Counts the level's entity events for this entity with the value 14.
     */
    long hearts(Entity a) { return l.entityEvents.stream().filter(e -> e.getKey() == a && e.getValue() == 14).count(); }

    static <T extends Entity> List<T> all(ServerLevel l, Class<T> c) { return l.m_6443_(c, new AABB(-99, -99, -99, 99, 99, 99), e -> true); }

    @Test
    void drunkardTradesTenCropsForACatalystNearTwoBarrels() {
        DrunkardEntity d = drunk(0, 0);
        // The offers come back as the same list object on every call.
        assertSame(d.m_6616_(), d.m_6616_());
        assertEquals(List.of(Items.f_42620_, Items.f_42405_, Items.f_42732_), d.m_6616_().stream().map(o -> o.getCostA().getItem()).toList());
        // Each offer costs 10 of its crop and gives one catalyst, usable once.
        for (MerchantOffer o : d.m_6616_())
            assertEquals(List.of(10, CATALYST.get(), 1, 1), List.of(o.getCostA().m_41613_(), o.getResult().getItem(), o.getResult().m_41613_(), o.getMaxUses()));
        d.m_7378_(new CompoundTag()); // as /summon loads it, without LastCatalystTrade
        ItemStack potatoes = hold(Items.f_42620_, 12);
        click(d);
        // With 12 potatoes but no barrels found, the click only sends the no_barrels key.
        assertEquals("tolik.drunkard.no_barrels", last());
        barrel(2, 0, 0);
        // Two barrels count only after a 60-tick scan. Then 10 of the 12 potatoes are taken and
        // the catalyst lands in slot 1, because slot 0 still holds the other 2.
        barrel(0, 3, 0); tick(60);
        assertEquals(CONSUME, click(d));
        assertEquals(2, potatoes.m_41613_());
        assertTrue(catalystIn(1));
    }

    @Test
    void barrelsCountInTheBoxAtScansCatalystDropsOncePerDayElseTradeOpens() {
        DrunkardEntity d = drunk(0, 0);
        // The barrel at x 16 does not count, but the one at 15, 4, 15 does. The one at -15, -4,
        // -15 added later only counts after the next scan.
        barrel(15, 4, 15);
        barrel(16, 0, 0); tick(60);
        ItemStack wheat = hold(Items.f_42405_, 11);
        click(d);
        barrel(-15, -4, -15); click(d);
        assertEquals(List.of(11, 2), List.of(wheat.m_41613_(), p.messages.size()));
        tick(60);
        // Slots 1 to 35 are full, so the catalyst is dropped as an item entity.
        for (int i = 1; i < 36; i++) p.m_150109_().m_6836_(i, new ItemStack(Items.f_42732_, 64));
        click(d);
        assertEquals(1, wheat.m_41613_());
        assertTrue(all(l, ItemEntity.class).get(0).m_32055_().m_150930_(CATALYST.get()));
        long traded = l.m_46467_();
        // One catalyst a day: 23999 ticks later the cooldown key is sent, and at 24000 the trade
        // works and fills the now empty slot 0.
        l.setGameTime(traded + 23999);
        hold(Items.f_42405_, 10); click(d);
        assertEquals("tolik.drunkard.catalyst_cooldown", last());
        l.setGameTime(traded + 24000); click(d);
        assertTrue(catalystIn(0));
        // Fewer than 10 crops opens the normal trade screen, linking player and merchant both
        // ways.
        hold(Items.f_42732_, 9); click(d);
        assertSame(d, p.getTradingMerchant());
        assertSame(p, d.getTradingPlayer());
    }

    @Test
    void drunkardWithoutBarrelsForFourScansBecomesAVillager() {
        // Three empty scans, one scan that finds two barrels, and then one barrel removed. 4 more
        // 60-tick scans (240 ticks) turn it into a villager with profession f_35585_ at the same
        // position.
        DrunkardEntity d = drunk(3, 5); tick(180);
        barrel(0, 0, 0);
        barrel(1, 0, 0); tick(60);
        set(0, 0, 0, Blocks.AIR); tick(239);
        assertFalse(d.m_213877_());
        tick(1); assertTrue(d.m_213877_());
        Villager v = all(l, Villager.class).get(0);
        assertEquals(VillagerProfession.f_35585_, v.m_7141_().profession());
        assertEquals("(3.0, 0.0, 5.0)", v.m_20182_().toString());
    }

    @Test
    void drunkardHarvestsRipeCropsByDayAndSleepsAtNightOutOfWater() {
        DrunkardEntity d = drunk(0, 0);
        BlockPos ripe = new BlockPos(5, 0, 0);
        l.m_46597_(ripe, Blocks.WHEAT.m_49966_().m_61124_(CropBlock.AGE, 7));
        set(1, 0, 0, Blocks.WHEAT);
        BlockPos fenced = new BlockPos(-5, 0, 0);
        l.m_46597_(fenced, l.m_8055_(ripe));
        // Marked unreachable, so the ripe crop here is never chosen.
        d.m_21573_().unreachable.add(fenced);
        // At time 13000 it sleeps with no path. Water wakes it on the next tick.
        l.setDayTime(13000); tick(60);
        assertEquals(Pose.SLEEPING, d.getPose());
        assertFalse(d.m_21573_().isInProgress());
        d.setInWater(true); tick(1);
        assertEquals(Pose.STANDING, d.getPose());
        d.setInWater(false); l.setDayTime(0); tick(59);
        assertEquals(Pose.STANDING, d.getPose());
        // By day it heads for the ripe wheat at 5 and takes it only from one block away. The
        // unripe wheat at 1 stays.
        assertEquals(0, d.m_21573_().getTargetPos().distanceToSqr(new Vec3(5, 0, 0)));
        assertFalse(l.m_46859_(ripe));
        d.m_6034_(4, 0, 0); tick(1);
        assertTrue(l.m_46859_(ripe));
        assertFalse(l.m_46859_(new BlockPos(1, 0, 0)));
        // A ripe crop put back is left alone once it has become a log before the drunkard arrives.
        // No item entity appears at any point in this test.
        l.m_46597_(ripe, l.m_8055_(fenced)); d.m_6034_(0, 0, 0); tick(59);
        set(5, 0, 0, Blocks.OAK_LOG); d.m_6034_(4, 0, 0); tick(1);
        assertFalse(l.m_46859_(ripe));
        assertTrue(all(l, ItemEntity.class).isEmpty());
    }

    @Test
    void drunkardRollsForAHunterOnceAndNeverAgainAfterALoad() {
        // Roll 0.49 spawns a hunter where the drunkard stands, on tick 21 and not 20.
        add(l, roll(DRUNKARD.get().m_20615_(l), 0.49f), 2, 3); tick(20);
        assertTrue(all(l, HunterEntity.class).isEmpty());
        tick(1); assertEquals("(2.0, 0.0, 3.0)", all(l, HunterEntity.class).get(0).m_20182_().toString());
        DrunkardEntity e = drunk(0, 0), f = DRUNKARD.get().m_20615_(l); tick(21);
        CompoundTag t = new CompoundTag();
        // f gets e's saved tag from after its roll, so even a roll of 0 later spawns no second
        // hunter.
        e.m_7380_(t); f.m_7378_(t);
        add(l, roll(f, 0f), 0, 0); tick(21);
        assertEquals(1, all(l, HunterEntity.class).size());
    }

    @Test
    void vodkaOfNinetyPutsTwoDrunkardsInLoveAndTheyMakeABaby() {
        DrunkardEntity a = drunk(0, 0), b = drunk(20, 0);
        ItemStack v = vodka(90);
        // Quality 90 starts love and uses one of the three bottles.
        assertEquals(CONSUME, click(a));
        assertEquals(2, v.m_41613_());
        // The second event with value 14 comes exactly 40 ticks after the click.
        tick(39); assertEquals(1, hearts(a));
        tick(1); assertEquals(2, hearts(a));
        // At 20 blocks apart a does not walk to b. At 5 blocks it paths to b, and at 1 block a
        // baby is added as the third drunkard.
        click(b); tick(1);
        assertFalse(a.m_21573_().isInProgress());
        b.m_6034_(5, 0, 0); tick(1);
        assertSame(b, a.m_21573_().getTargetEntity());
        assertEquals(2, all(l, DrunkardEntity.class).size());
        b.m_6034_(1, 0, 0); tick(1);
        DrunkardEntity baby = all(l, DrunkardEntity.class).get(2);
        // the parents have aged one tick since
        assertEquals(List.of(-24000, 5999, 5999, 0, 0), List.of(baby.m_146764_(), a.m_146764_(), b.m_146764_(), a.inLoveTimer, b.inLoveTimer));
    }

    @Test
    void vodkaIsKeptInCreativeAndElseGoesToTheTradingRules() {
        DrunkardEntity a = drunk(0, 0), b = drunk(0, 0);
        p.m_143403_(GameType.CREATIVE);
        ItemStack v = vodka(100);
        click(a);
        // In creative the love timer starts at 600 and the stack keeps all 3.
        assertEquals(List.of(600, 3), List.of(a.inLoveTimer, v.m_41613_()));
        p.m_143403_(GameType.SURVIVAL);
        // None of these three survival clicks uses a bottle, so v stays at 3. Quality 89, one
        // below 90, goes to the trading rules and ends with no_barrels.
        click(a); // already in love
        b.m_146762_(-100);
        click(b); // a baby
        b.m_146762_(0);
        vodka(89); click(b);
        assertEquals(List.of(600, 0, 3, 3), List.of(a.inLoveTimer, b.inLoveTimer, v.m_41613_(), p.messages.size()));
        assertEquals("tolik.drunkard.no_barrels", last());
    }

    @Test
    void drunkardSaveRoundTrips() {
        DrunkardEntity d = drunk(0, 0), e = DRUNKARD.get().m_20615_(l);
        barrel(0, 0, 1);
        barrel(0, 0, 2); tick(60);
        ItemStack potatoes = hold(Items.f_42620_, 10);
        click(d);
        // All 10 potatoes go on the trade. Removing a barrel then gives one failed scan before the
        // save.
        assertEquals(0, potatoes.m_41613_());
        set(0, 0, 1, Blocks.AIR); tick(60);
        vodka(95); click(d);
        CompoundTag t = new CompoundTag(), u = new CompoundTag();
        d.m_7380_(t); e.m_7378_(t); e.m_7380_(u);
        assertEquals(t, u);
        // Loaded with a love timer of 600, it shows 600 - 179 = 421 after 179 ticks. Its stored
        // roll keeps even a 0 from spawning a hunter.
        add(l, roll(e, 0f), 0, 20); tick(179); // one more failed scan converts it
        assertEquals(List.of(421, false), List.of(e.inLoveTimer, e.m_213877_()));
        tick(1); assertTrue(e.m_213877_());
        assertTrue(all(l, HunterEntity.class).isEmpty());
    }

    @Test
    void hunterPlacesAStationAndLeavesAfterFourFailedChecks() {
        HunterEntity h = hunter(l);
        Block station = BlockInit.HUNTER_STATION.get();
        set(0, -1, -5, Blocks.WHEAT);
        set(2, -1, 3, Blocks.OAK_LOG); tick(40);
        assertTrue(l.m_46859_(new BlockPos(2, 0, 3)));
        tick(1); assertTrue(l.m_46859_(new BlockPos(0, 0, -5)));
        assertSame(station, l.m_8055_(new BlockPos(2, 0, 3)).m_60734_());
        set(2, 0, 3, Blocks.AIR); tick(120);
        set(2, 0, 3, station); tick(40);
        set(2, 0, 3, Blocks.AIR); tick(158);
        assertFalse(h.m_213877_());
        tick(1); assertTrue(h.m_213877_());
        assertEquals(VillagerProfession.f_35585_, all(l, Villager.class).get(0).m_7141_().profession());
        // In an empty level it has nowhere to place a station and turns into a villager on tick
        // 200.
        ServerLevel m = Game.level(); // nowhere to place it
        HunterEntity g = hunter(m); Game.tick(m, 199);
        assertFalse(g.m_213877_());
        Game.tick(m, 1); assertEquals(1, all(m, Villager.class).size());
    }

    @Test
    void hunterHuntsTheNearestTolikOrDrunkardOnlyAtNight() {
        HunterEntity h = hunter(l);
        TolikEntity t = add(l, TOLIK.get().m_20615_(l), 1, 0);
        DrunkardEntity d = drunk(3, 0);
        // At night it targets the tolik at 1 over the drunkard at 3, and one tick costs the tolik
        // 2 health.
        l.setDayTime(13000); tick(1);
        assertSame(t, h.getTarget());
        assertEquals(t.getMaxHealth() - 2, t.getHealth());
        // By day it drops the target and stops pathing. The next night, with the tolik gone via
        // m_146870_, it picks the drunkard.
        l.setDayTime(0); tick(1);
        assertNull(h.getTarget());
        assertFalse(h.m_21573_().isInProgress());
        l.setDayTime(13000); t.m_146870_(); tick(1);
        assertSame(d, h.getTarget());
        l.setDayTime(0); tick(1);
        assertNull(h.getTarget());
    }

    @Test
    void hunterSellsPoisonedVodkaForFiveCatalystsAndNeverBreeds() {
        HunterEntity h = hunter(l);
        MerchantOffer o = h.m_6616_().get(0);
        // Its only offer is 5 catalysts for one poisoned vodka, usable 10 times.
        assertEquals(List.of(1, CATALYST.get(), 5, POISONED_VODKA.get(), 1, 10), List.of(h.m_6616_().size(),
                o.getCostA().getItem(), o.getCostA().m_41613_(), o.getResult().getItem(), o.getResult().m_41613_(), o.getMaxUses()));
        assertEquals(CONSUME, h.m_6071_(p, MAIN_HAND));
        assertSame(h, p.getTradingMerchant());
        // m_142606_ with itself as the partner gives null.
        assertNull(h.m_142606_(l, h));
    }

    @Test
    void squirrelTakesNoDamageAndRidesNothing() {
        BelochkaEntity b = add(l, EntityInit.BELOCHKA.get().m_20615_(l), 0, 0);
        // All six damage types are refused, generic_kill included.
        for (String s : List.of("generic_kill", "out_of_world", "fall", "generic", "mob_attack", "player_attack")) assertFalse(b.m_6469_(l.damageSource(s, p), 5));
        // After m_6074_ it keeps full health and m_6084_ still holds. Riding a player is refused.
        b.m_6074_();
        assertEquals(List.of(b.getMaxHealth(), true), List.of(b.getHealth(), b.m_6084_()));
        assertFalse(b.m_7998_(p, true));
    }
}
