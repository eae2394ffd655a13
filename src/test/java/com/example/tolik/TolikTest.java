/*
 * Tests the tolik companion entity: summoning, following and teleporting, drinking dropped alcohol
 * by quality, poison, fighting monsters, pranks on its owner, wall building, damage rules and
 * saving. JUnit creates a new instance for each test, so every test gets its own level and an
 * owner player named Bob from the field initializers. tolik() spawns one owned by Bob, drop() puts
 * an alcohol stack of a given quality at an entity, and dice() swaps the entity's private Random
 * through reflection so chance-driven branches come out the same way every run. Chat is checked as
 * translation keys, with arguments in brackets.
 */
package com.example.tolik;

import static com.example.tolik.init.ItemInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.tolik.entity.*;
import com.example.tolik.init.*;
import com.example.tolik.item.AlcoholItem;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

class TolikTest {
    /**
     * Query box large enough to hold every entity the tests spawn.
     */
    static final AABB ALL = new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4);
    final ServerLevel level = Game.level();
    final ServerPlayer owner = Game.player(level, "Bob");

    /**
     * Every tolik made here belongs to owner from the start. Tests that need an unowned one
     * overwrite the owner afterwards.
     */
    TolikEntity tolik(double x) {
        TolikEntity t = EntityInit.TOLIK.get().m_20615_(level);
        t.m_6034_(x, 0, 0); t.setOwner(owner.m_20148_()); level.m_7967_(t);
        return t;
    }

    ItemEntity drop(Item item, int count, int quality, Entity at) {
        ItemStack s = new ItemStack(item, count);
        // Quality is set before the item entity exists, so the tolik sees it from its first look
        // at the ground.
        AlcoholItem.setQuality(s, quality);
        ItemEntity e = new ItemEntity(level, at.m_20185_(), at.m_20186_(), at.m_20189_(), s); level.m_7967_(e);
        return e;
    }

    void tick(int n) { Game.tick(level, n); }

    /**
     * Compares printed forms, so the coordinates must print exactly the same, including the sign
     * of zero.
     */
    static void at(Vec3 v, double x, double y, double z) { assertEquals(new Vec3(x, y, z).toString(), v.toString()); }

    <T extends Entity> List<T> all(Class<T> c) { return level.m_45976_(c, ALL); }

    static List<String> msgs(Player p) { return p.messages.stream().map(Component::getString).toList(); }

    // Tolik's Random answers nextInt with i and nextFloat with f
    static void dice(TolikEntity t, int i, float f) throws Exception {
        // Fails with an exception if TolikEntity has no field named rand. Only nextInt(int) and
        // nextFloat are fixed, and every other Random method behaves as usual.
        var rand = TolikEntity.class.getDeclaredField("rand");
        rand.setAccessible(true);
        rand.set(t, new Random() {
            @Override public int nextInt(int bound) { return i; }
            @Override public float nextFloat() { return f; }
        });
    }

    @Test
    void summonSpawnsAnOwnedTolikReplacingTheFirst() throws Exception {
        ItemStack summoner = new ItemStack(TOLIK_SUMMONER.get());
        Item item = summoner.getItem();
        owner.m_150109_().m_6836_(0, summoner);
        item.m_7203_(level, owner, InteractionHand.MAIN_HAND);
        // Nothing exists after 31 ticks; the tolik appears on tick 32.
        tick(31);
        assertTrue(all(TolikEntity.class).isEmpty());
        tick(1);
        TolikEntity first = all(TolikEntity.class).get(0);
        // A first summon uses a texture variant from 0 to 2 (variant / 3 == 0).
        assertTrue(owner.m_20148_().equals(first.getOwnerUUID()) && first.getTextureVariant() / 3 == 0);
        assertEquals(List.of("tolik.summon"), msgs(owner));
        assertTrue(level.sounds.contains(SoundInit.HELLO.get()) && summoner.m_41619_());

        // in a squirrel episode, summoned again
        dice(first, 0, 0.9f);
        drop(MOONSHINE.get(), 1, 10, first); tick(10);
        BelochkaEntity squirrel = all(BelochkaEntity.class).get(0);
        first.setGoodMoodTimer(55); first.setVodkaConsumed(3);
        owner.m_143403_(GameType.CREATIVE);
        List<String> commands = Game.SERVER.m_129892_().executed;
        // The size before the second summon, so the single stopsound issued for Bob can be picked
        // out.
        int ran = commands.size();
        item.m_5922_(summoner = new ItemStack(item), level, owner);
        assertTrue(first.m_213877_() && squirrel.m_213877_());
        assertEquals("stopsound Bob * tolik:tolik_belochka", commands.get(ran));
        TolikEntity second = all(TolikEntity.class).get(0);
        // The replacement starts with a vodka cooldown of 400 and carries over the 55 mood ticks
        // and 3 drinks of the one it replaced.
        assertEquals(List.of(400, 55, 3), List.of(second.getVodkaCooldown(), second.getGoodMoodTimer(), second.getVodkaConsumed()));
        item.m_5922_(summoner, level, owner);
        assertTrue(second.m_213877_() && all(TolikEntity.class).size() == 1);
        // A third summon replaces the tolik again but sends no second stopsound, and in creative
        // the summoner stack keeps its count of 1.
        assertEquals(List.of(ran + 1, 1), List.of(commands.size(), summoner.m_41613_()));

        // A client-side level, made with true, spawns nothing and sends no message.
        Player client = new Player(new Level(true, Game.SERVER.m_206579_()), "C");
        item.m_5922_(summoner, client.m_9236_(), client);
        assertTrue(client.m_9236_().m_45976_(TolikEntity.class, ALL).isEmpty() && client.messages.isEmpty());
    }

    @Test
    void followsTeleportsWakesAndSeeksMusic() {
        TolikEntity t = tolik(10);
        tick(1);
        // At 10 and at 2.5 blocks it paths to the owner; at 1.5 it stops.
        assertSame(owner, t.m_21573_().getTargetEntity());
        t.m_6034_(2.5, 0, 0); tick(1);
        assertSame(owner, t.m_21573_().getTargetEntity());
        t.m_6034_(1.5, 0, 0); tick(1);
        assertFalse(t.m_21573_().isInProgress());
        // At 41 blocks it is moved onto the owner at the origin.
        t.m_6034_(41, 0, 0); tick(1);
        at(t.m_20182_(), 0, 0, 0);
        // 25 blocks below the owner it is put at the owner's height and its motion is cleared.
        owner.m_6034_(0, -50, 0); t.m_6034_(0, -75, 0); t.m_20334_(1, 1, 1); tick(1);
        at(t.m_20182_(), 0, -50, 0);
        at(t.getDeltaMovement(), 0, 0, 0);

        // Within 20 ticks a sleeping owner is woken and the tolik is back at x 0.
        owner.m_6034_(0, 0, 0); t.m_6034_(10, 0, 0); owner.startSleeping(); tick(20);
        assertTrue(!owner.m_5803_() && t.m_20185_() == 0);

        t.m_6034_(5, 0, 0);
        BlockPos jukebox = new BlockPos(8, 0, 0);
        // A plain jukebox does not pull it. With f_54254_ set to true it heads for 8, 0, 0, stops
        // one block short at 7 and looks at the jukebox.
        level.m_46597_(jukebox, Blocks.f_50131_.m_49966_());
        tick(20);
        assertSame(owner, t.m_21573_().getTargetEntity());
        level.m_46597_(jukebox, Blocks.f_50131_.m_49966_().m_61124_(JukeboxBlock.f_54254_, true));
        tick(20);
        at(t.m_21573_().getTargetPos(), 8, 0, 0);
        t.m_6034_(7, 0, 0); tick(1);
        assertFalse(t.m_21573_().isInProgress());
        at(t.m_21563_().getWanted(), 8, 0, 0);

        TolikEntity lone = tolik(100);
        // A tolik owned by someone else leaves a good bottle on the ground.
        lone.setOwner(UUID.randomUUID());
        ItemEntity bottle = drop(VODKA_BOTTLE.get(), 1, 50, lone); tick(20);
        assertTrue(bottle.m_6084_());
    }

    @Test
    void drinksDroppedAlcoholByQuality() throws Exception {
        TolikEntity t = tolik(1);
        dice(t, 0, 0.9f);
        // Takes one of the two bottles of quality 60. That sets a cooldown of 400 and 1800 mood
        // ticks, sends thanks.1, and drops an f_42416_ item as the second item entity.
        ItemEntity bottle = drop(VODKA_BOTTLE.get(), 2, 60, t); tick(10);
        assertEquals(1, bottle.m_32055_().m_41613_());
        assertEquals(List.of(400, 1800), List.of(t.getVodkaCooldown(), t.getGoodMoodTimer()));
        assertEquals(List.of("tolik.thanks.1"), msgs(owner));
        assertSame(Items.f_42416_, all(ItemEntity.class).get(1).m_32055_().getItem());

        // Quality 61 is not drunk while the cooldown runs. Once the cooldown is cleared it is
        // drunk, counts as awesome, gives 3600 mood ticks and drops f_42415_ one block up.
        AlcoholItem.setQuality(bottle.m_32055_(), 61);
        tick(10);
        assertTrue(bottle.m_6084_());
        t.setVodkaCooldown(0); tick(10);
        assertTrue(bottle.m_213877_() && msgs(owner).get(1).equals("tolik.quality.awesome"));
        assertEquals(List.of(400, 3600), List.of(t.getVodkaCooldown(), t.getGoodMoodTimer()));
        ItemEntity loot = all(ItemEntity.class).get(1);
        assertTrue(loot.m_32055_().m_150930_(Items.f_42415_) && loot.m_20186_() == 1);

        t.setVodkaCooldown(0); t.setVodkaConsumed(4);
        // Moonshine of quality 30 after 4 drinks counts as bad and spawns a squirrel at 4, 0, 3,
        // three blocks along x and z from the tolik at x 1.
        drop(MOONSHINE.get(), 1, 30, t); tick(10);
        assertEquals("tolik.quality.bad", msgs(owner).get(2));
        BelochkaEntity squirrel = all(BelochkaEntity.class).get(0);
        at(squirrel.m_20182_(), 4, 0, 3);
        // 298 ticks after the owner moves away, the squirrel is still alive and the tolik is still
        // at x 1, heading toward negative x instead of the owner.
        owner.m_6034_(60, 0, 0); tick(298);
        assertTrue(squirrel.m_6084_() && t.m_20185_() == 1);
        assertTrue(t.m_21573_().getTargetEntity() == null && t.m_21573_().getTargetPos().f_82479_ < 0);
        // On the next tick the squirrel is gone and the tolik jumps to the owner at x 60. It sends
        // amnesia.1, gets a 6000 cooldown and 1800 mood ticks, and its drink count goes back to 0.
        tick(1);
        assertTrue(squirrel.m_213877_() && t.m_20185_() == 60);
        assertEquals("tolik.amnesia.1", msgs(owner).get(3));
        assertEquals(List.of(6000, 1800, 0), List.of(t.getVodkaCooldown(), t.getGoodMoodTimer(), t.getVodkaConsumed()));
    }

    @Test
    void poisonedVodkaRemovesTolik() {
        TolikEntity far = tolik(10), near = tolik(1);
        ServerPlayer eve = Game.player(level, "Eve"); eve.m_6034_(0, 0, 30);
        drop(POISONED_VODKA.get(), 1, 50, far);
        // Both toliks are removed, and every player, even Eve 30 blocks away, gets the two
        // broadcasts in the same order: first Unknown, then Bob.
        drop(POISONED_VODKA.get(), 1, 50, near); tick(10);
        assertTrue(far.m_213877_() && near.m_213877_());
        for (Player p : List.of(owner, eve))
            assertEquals(List.of("tolik.poisoned_broadcast[Unknown]", "tolik.poisoned_broadcast[Bob]"), msgs(p));
    }

    @Test
    void killsTheFirstEnemyInRange() {
        // All four mobs share one entity type, so only the Monster subclass tells the enemies from
        // the friend.
        EntityType type = EntityType.f_20492_;
        Mob friend = new PathfinderMob(type, level) {}, a = new Monster(type, level) {}, b = new Monster(type, level) {},
                c = new Monster(type, level) {};
        friend.m_6034_(5, 0, 0); a.m_6034_(10, 0, 0); b.m_6034_(-10, 0, 0); c.m_6034_(30, 0, 0);
        for (Mob m : List.of(friend, a, b, c)) level.m_7967_(m);
        tolik(1);
        // Each 20 ticks removes one enemy: a, 9 blocks from the tolik, goes before b at 11. The
        // friend at 5 and c at 30 survive.
        tick(20);
        assertTrue(a.m_213877_() && b.m_6084_() && !level.particles.isEmpty());
        tick(20);
        assertTrue(b.m_213877_() && friend.m_6084_() && c.m_6084_());
    }

    @Test
    void annoysTheOwnerAndRings() throws Exception {
        TolikEntity t = tolik(2.5);
        dice(t, 0, 0.3f);
        Inventory inv = owner.m_150109_();
        ItemStack vodka = new ItemStack(VODKA_BOTTLE.get(), 2);
        // In 400 ticks one of the owner's two vodkas is taken, mood is set to 1800, and no message
        // is sent.
        inv.m_6836_(5, vodka); tick(400);
        assertEquals(List.of(1, 1800), List.of(vodka.m_41613_(), t.getGoodMoodTimer()));
        assertTrue(owner.messages.isEmpty());

        inv.m_6836_(5, ItemStack.f_41583_);
        // Four stacks of sizes 1 to 4 in slots 0 to 3, so the stolen ones can be told apart by
        // count.
        for (int i = 0; i < 4; i++) inv.m_6836_(i, new ItemStack(Items.f_42410_, i + 1));
        tick(400);
        assertEquals(List.of("tolik.good_mood"), msgs(owner));
        t.setGoodMoodTimer(0);
        // The ringtone comes on tick 400, not 399, after mood is cleared. Three ground stacks of
        // counts 1, 2 and 3 appear, slot 2 is empty, and the slot-3 stack of 4 stays.
        tick(399);
        assertFalse(level.sounds.contains(SoundInit.RINGTONE.get()));
        tick(1);
        assertTrue(level.sounds.contains(SoundInit.RINGTONE.get()));
        assertEquals("tolik.stolen", msgs(owner).get(1));
        assertTrue(inv.m_8020_(2).m_41619_() && inv.m_8020_(3).m_41613_() == 4);
        assertEquals(List.of(1, 2, 3), all(ItemEntity.class).stream().map(e -> e.m_32055_())
                .filter(s -> s.m_150930_(Items.f_42410_)).map(ItemStack::m_41613_).toList());

        // The int roll picks the prank: 1 gives phrase.2 with a burp, and 2 gives a sigh. A float
        // roll of 0.5 brings no new message, so the total stays 3.
        dice(t, 1, 0.3f); tick(400);
        assertTrue(msgs(owner).get(2).equals("tolik.phrase.2") && level.sounds.contains(SoundInit.BURP.get()));
        dice(t, 2, 0.3f); tick(400);
        assertTrue(level.sounds.contains(SoundInit.SIGH.get()));
        dice(t, 1, 0.5f); tick(400);
        assertEquals(3, owner.messages.size());
    }

    @Test
    void buildsWallsAndWalksToATree() throws Exception {
        TolikEntity t = tolik(2.5);
        // With a sprinting owner and these dice, a 3 by 3 wall of f_50076_ goes up 3 blocks in
        // front of the owner. The log already at 1, 1, 3 stays.
        dice(t, 2, 0.05f);
        owner.setSprinting(true);
        level.m_46597_(new BlockPos(1, 1, 3), Blocks.OAK_LOG.m_49966_());
        tick(20);
        for (int i = -1; i <= 1; i++) for (int y = 0; y < 3; y++)
            assertSame(i == 1 && y == 1 ? Blocks.OAK_LOG : Blocks.f_50076_, level.m_8055_(new BlockPos(i, y, 3)).m_60734_());
        // Yaw 270 faces +x, so the next wall stands at x 3.
        owner.setYRot(270); tick(20);
        for (int i = -1; i <= 1; i++) assertSame(Blocks.f_50076_, level.m_8055_(new BlockPos(3, 2, i)).m_60734_());

        owner.setSprinting(false);
        dice(t, 2, 0.3f);
        // Advances until f_19797_ reaches 12001. With roll 0.3 it then heads for the log.
        tick(12000 - t.f_19797_ + 1);
        at(t.m_21573_().getTargetPos(), 1, 1, 3);
        // Next to the tree it stays idle for 199 ticks and goes back to the owner on tick 200.
        t.m_6034_(1, 1, 4); tick(199);
        assertFalse(t.m_21573_().isInProgress());
        tick(1);
        assertSame(owner, t.m_21573_().getTargetEntity());
    }

    @Test
    void onlyBypassingAndHunterDamageHurts() {
        TolikEntity t = tolik(1);
        // A player hit is refused. A survival owner gets no reply, but a creative owner gets a
        // tolik.hit.* line and is left at 0 health.
        assertFalse(t.m_6469_(level.damageSource("player_attack", owner), 5));
        assertTrue(owner.messages.isEmpty());
        owner.m_143403_(GameType.CREATIVE);
        assertFalse(t.m_6469_(level.damageSource("player_attack", owner), 5));
        assertTrue(msgs(owner).get(0).startsWith("tolik.hit."));
        assertEquals(0, owner.getHealth());
        for (String id : List.of("fall", "out_of_world", "generic")) assertFalse(t.m_6469_(level.damageSource(id, null), 5), id);
        // Of the other damage types only generic_kill gets through.
        assertTrue(t.m_6469_(level.damageSource("generic_kill", null), 5));
        Entity hunter = EntityInit.HUNTER.get().m_20615_(level);
        // A hunter's hit is taken and makes the tolik invulnerable, leaving it at 10 health.
        // Effects and riding are both refused.
        assertTrue(t.m_6469_(level.damageSource("mob_attack", hunter), 5) && t.isInvulnerable());
        assertEquals(10, t.getHealth());
        assertFalse(t.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0)) || t.m_7998_(hunter, true));
        assertTrue(t.getEffect(MobEffects.f_19614_) == null && t.getVehicle() == null);
    }

    @Test
    void saveLoadsBack() {
        TolikEntity t = tolik(1), copy = EntityInit.TOLIK.get().m_20615_(level);
        t.setEnragedTarget(owner);
        t.setVodkaCooldown(5); t.setGoodMoodTimer(6); t.setVodkaConsumed(7); t.setTextureVariant(2);
        CompoundTag saved = new CompoundTag(), again = new CompoundTag();
        // Loading a saved tag and saving again gives an equal tag. The owner and enraged target
        // are stored as UUIDs, along with the TolikEnraged flag.
        t.m_7380_(saved); copy.m_7378_(saved); copy.m_7380_(again);
        assertEquals(saved, again);
        UUID id = owner.m_20148_();
        assertEquals(List.of(id, id, true), List.of(saved.m_128342_("TolikOwner"), saved.m_128342_("EnragedTarget"), saved.m_128471_("TolikEnraged")));
        assertEquals(List.of(5, 6, 7, 2), List.of(copy.getVodkaCooldown(), copy.getGoodMoodTimer(), copy.getVodkaConsumed(), copy.getTextureVariant()));
    }
}
