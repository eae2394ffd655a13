/*
 * Tests the alcohol items against an in-process game. Drinking applies effects chosen by a quality
 * tier, and the tooltip colours quality by the same tiers. A sneaking right-click pours out one
 * bottle and enrages the owner's Toliks, and poisoned vodka always poisons. Helpers build bottles
 * with a quality, read and clear a player's effects as text, and run the 32-tick drink.
 */
package com.example.tolik;

import static org.junit.jupiter.api.Assertions.*;

import com.example.tolik.entity.TolikEntity;
import com.example.tolik.init.EntityInit;
import com.example.tolik.init.ItemInit;
import com.example.tolik.item.AlcoholItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class AlcoholTest {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    static ItemStack bottle(Item item, int count, int quality) {
        ItemStack s = new ItemStack(item, count);
        // A negative quality argument stores none, so the item's default quality is what gets
        // tested.
        if (quality >= 0) AlcoholItem.setQuality(s, quality);
        return s;
    }

    static String fx(Player p) {
        // Drops the first ten characters of each effect id, so "minecraft:poison" prints as
        // "poison", then adds duration and amplifier.
        String out = p.getActiveEffectsMap().values().stream().map(i -> i.getEffect().id().substring(10) + " " + i.getDuration() + "/" + i.getAmplifier()).collect(Collectors.joining(", "));
        // Clearing makes each call report only the effects added since the previous call, so cases
        // cannot leak into each other.
        p.getActiveEffectsMap().clear();
        return out;
    }

    // use from the main hand, then the 32-tick drink
    static ItemStack drink(ServerLevel level, Player p, ItemStack s) {
        // Slot 0 is where the main hand reads the stack from.
        p.m_150109_().m_6836_(0, s);
        assertEquals(InteractionResult.CONSUME, s.getItem().m_7203_(level, p, MAIN).result());
        // After 31 ticks no effect may be present yet, which proves the effect waits for the full
        // use. The 32nd tick completes it.
        Game.tick(level, 31);
        assertEquals("", fx(p));
        Game.tick(level, 1);
        return s;
    }

    @Test
    void drinkingAppliesTheTierEffectsByQuality() {
        ServerLevel level = Game.level();
        ServerPlayer p = Game.player(level, "Vasya");
        // In survival, two bottles drop to one. Quality 30 is in the lowest tier, which gives
        // poison and nausea.
        assertEquals(1, drink(level, p, bottle(ItemInit.VODKA_BOTTLE.get(), 2, 30)).m_41613_());
        assertEquals("poison 200/0, nausea 300/0", fx(p));
        Item vodka = ItemInit.VODKA_BOTTLE.get(), moonshine = ItemInit.MOONSHINE.get();
        // The cases trace the tier bounds: 30 and below is bad, 31 to 60 middle, and 61 and up
        // good. A bottle with no stored quality (-1) lands in the middle tier. Moonshine gives
        // longer, stronger effects for the same tier, for example poison 400/1 against vodka's
        // 200/0.
        Object[][] cases = {{vodka, 31, "strength 600/0, nausea 150/0"}, {vodka, -1, "strength 600/0, nausea 150/0"},
                {vodka, 60, "strength 600/0, nausea 150/0"}, {vodka, 61, "regeneration 200/0, strength 1200/1"},
                {moonshine, 30, "poison 400/1, nausea 600/0"}, {moonshine, 150, "regeneration 400/1, strength 2400/2"}};
        for (Object[] c : cases) {
            ItemStack s = bottle((Item) c[0], 1, (int) c[1]);
            // m_5922_ is called directly, without the use ticks. The effects still appear, and the
            // one-bottle stack ends empty.
            s.getItem().m_5922_(s, level, p);
            // The quality serves as the failure message, so a failing case names itself.
            assertEquals(c[2], fx(p), c[1] + "");
            assertTrue(s.m_41619_());
        }
        ItemStack low = bottle(vodka, 1, 0);
        // A negative quality reads back as 0.
        AlcoholItem.setQuality(low, -5);
        assertEquals(0, AlcoholItem.getQuality(low));
        p.m_143403_(GameType.CREATIVE);
        // In creative mode the bottle is not used up.
        assertEquals(1, vodka.m_5922_(low, level, p).m_41613_());
    }

    @Test
    void tooltipColoursQualityByTierAndWarnsAtThirtyOrLess() {
        Level level = Game.level();
        Item vodka = ItemInit.VODKA_BOTTLE.get();
        // The colour bounds match the effect tiers: red up to 30, yellow from 31 to 60, green from
        // 61.
        Object[][] cases = {{30, ChatFormatting.RED}, {31, ChatFormatting.YELLOW}, {60, ChatFormatting.YELLOW}, {61, ChatFormatting.GREEN}};
        for (Object[] c : cases) {
            List<Component> lines = new ArrayList<>();
            vodka.m_7373_(bottle(vodka, 1, (int) c[0]), level, lines, null);
            assertEquals("Quality: " + c[0] + "%", lines.get(0).getString());
            // The style is compared as the list of formatting codes applied to the line.
            assertEquals(List.of(c[1]), ((MutableComponent) lines.get(0)).getStyle());
            // The second line, Dangerous!, appears only at 30 or below.
            assertEquals((int) c[0] <= 30 ? "Dangerous!" : null, lines.size() > 1 ? lines.get(1).getString() : null);
        }
    }

    @Test
    void pouringThrowsOneBottleAndEnragesEveryTolikUntilTheTargetDies() {
        ServerLevel level = Game.level();
        ServerPlayer p = Game.player(level, "Vasya");
        // Two Toliks owned by the player, 40 and 10 blocks away along x.
        TolikEntity far = tolik(level, p, 40), near = tolik(level, p, 10);
        ItemStack s = bottle(ItemInit.VODKA_BOTTLE.get(), 3, 80);
        p.m_150109_().m_6836_(0, s);
        // Sneaking selects pouring instead of drinking. In creative, the throw leaves the stack at
        // 3.
        p.setShiftKeyDown(true);
        p.m_143403_(GameType.CREATIVE);
        s.getItem().m_7203_(level, p, MAIN);
        assertEquals(3, s.m_41613_());
        // Only items within one block of the player are collected: exactly one entity, holding one
        // bottle that keeps quality 80.
        List<ItemEntity> all = level.m_45976_(ItemEntity.class, p.m_20191_().m_82400_(1));
        ItemEntity thrown = all.get(0);
        assertEquals(1, all.size());
        assertEquals(1, thrown.m_32055_().m_41613_());
        assertEquals(80, AlcoholItem.getQuality(thrown.m_32055_()));
        // The player is recorded as thrower, and the bottle cannot be picked up for 40 ticks.
        assertEquals(40, thrown.getPickUpDelay());
        assertEquals(p.m_20148_(), thrown.getThrower());
        assertTrue(level.sounds.contains(SoundEvents.f_12473_));
        // Each of the two Toliks sends one message. While the target lives, further pours add no
        // messages, which is why the count stays 2 below.
        assertEquals(2, enraged(p));

        Game.tick(level, 1);
        // One tick on, the player is no longer in creative, so the next pour takes a bottle from
        // the stack (3 to 2).
        assertFalse(p.m_7500_());
        // At that tick the far Tolik checks as 0 against the player, and the near one's navigation
        // targets the player.
        assertEquals(0, far.m_20270_(p));
        assertSame(p, near.m_21573_().getTargetEntity());
        // Moving the near Tolik to x=3 sets up the attack timing checked below.
        near.m_6034_(3, 0, 0);
        s.getItem().m_7203_(level, p, MAIN);
        assertEquals(2, s.m_41613_());
        assertEquals(2, enraged(p));
        // After 13 more ticks its path is done and the player still has all 20 health. The next
        // tick deals 8 (20 to 12) and spawns particles.
        Game.tick(level, 13);
        assertFalse(near.m_21573_().isInProgress());
        assertEquals(20, p.getHealth());
        Game.tick(level, 1);
        assertEquals(12, p.getHealth());
        assertTrue(level.particles.contains(ParticleTypes.f_123756_));
        // The damage source id is genericKill, but the death message uses a tolik.death key whose
        // only argument is the player's name.
        assertEquals("genericKill", p.getLastDamageSource().m_19385_());
        MutableComponent death = (MutableComponent) p.getLastDamageSource().m_6157_(p);
        assertTrue(death.getKey().startsWith("tolik.death."));
        assertArrayEquals(new Object[] {"Vasya"}, death.getArgs());
        // Thirty ticks later the player is dead. One tick after that, a new pour enrages both
        // Toliks again, for 4 messages in all.
        Game.tick(level, 30);
        assertFalse(p.m_6084_());
        Game.tick(level, 1);
        s.getItem().m_7203_(level, p, MAIN);
        assertEquals(4, enraged(p));

        // On a client level, pouring returns SUCCESS and spawns no item entity. Outside creative
        // it still takes one bottle.
        Level client = new Level(true, Game.SERVER.m_206579_());
        Player c = new Player(client, "Client");
        c.setShiftKeyDown(true);
        for (boolean creative : new boolean[] {false, true}) {
            c.setCreative(creative);
            ItemStack cs = bottle(ItemInit.MOONSHINE.get(), 2, 50);
            c.m_150109_().m_6836_(0, cs);
            assertEquals(InteractionResult.SUCCESS, cs.getItem().m_7203_(client, c, MAIN).result());
            assertEquals(creative ? 2 : 1, cs.m_41613_());
        }
        assertTrue(client.m_45976_(ItemEntity.class, c.m_20191_().m_82400_(5)).isEmpty());
    }

    /**
     * Spawns a Tolik at (x, 0, 0), owned by the player through the player's UUID.
     */
    static TolikEntity tolik(ServerLevel level, Player owner, double x) {
        TolikEntity t = EntityInit.TOLIK.get().m_20615_(level);
        t.m_6034_(x, 0, 0);
        t.setOwner(owner.m_20148_());
        level.m_7967_(t);
        return t;
    }

    static long enraged(Player p) {
        // Counts the messages whose text is the raw key tolik.enraged.
        return p.messages.stream().filter(m -> m.getString().equals("tolik.enraged")).count();
    }

    @Test
    void poisonedVodkaAlwaysDrinksAndPoisonsHard() {
        ServerLevel level = Game.level();
        ServerPlayer p = Game.player(level, "Vasya");
        Item pv = ItemInit.POISONED_VODKA.get();
        p.setShiftKeyDown(true);
        // Poisoned vodka is drunk even while sneaking, unlike the pour, and the single bottle is
        // used up.
        assertTrue(drink(level, p, new ItemStack(pv)).m_41619_());
        assertEquals("poison 600/4, blindness 600/0, wither 600/1", fx(p));
        p.m_143403_(GameType.CREATIVE);
        // Creative keeps this bottle too.
        assertEquals(1, pv.m_5922_(new ItemStack(pv), level, p).m_41613_());
        List<Component> lines = new ArrayList<>();
        // The tooltip needs neither stack data nor a level: an empty stack and a null level still
        // give the dark red, bold warning key.
        pv.m_7373_(ItemStack.f_41583_, null, lines, null);
        MutableComponent line = (MutableComponent) lines.get(0);
        assertEquals("tooltip.tolik.poisoned_vodka", line.getKey());
        assertEquals(List.of(ChatFormatting.DARK_RED, ChatFormatting.BOLD), line.getStyle());
    }
}
