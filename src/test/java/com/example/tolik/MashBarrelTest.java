/*
 * Tests the mash barrel, its menu and screen, and the three mash buckets in fresh levels and
 * players from Game. The static helpers set up a barrel with input and optional valve, reach its
 * item handler, read its progress from the saved tag, and run the block's use action at POS. Each
 * test ticks the level by exact counts and packs the observed values into one list per assertion,
 * so a single mismatch shows every value together. The level's sounds and explosions lists fill up
 * across all ticks of a test, so sizes and indexes count from the level's creation.
 */
package com.example.tolik;

import static org.junit.jupiter.api.Assertions.*;

import com.example.tolik.block.MashBarrelBlock;
import com.example.tolik.block.entity.MashBarrelBlockEntity;
import com.example.tolik.init.*;
import com.example.tolik.menu.*;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

class MashBarrelTest {
    /**
     * use() always aims at this position, so any barrel the tests interact with has to stand here.
     */
    static final BlockPos POS = new BlockPos(1, 0, 1);

    /**
     * Slot 0 gets the input stack and slot 1 gets the valve only when valve is true. The cast only
     * works if the block placed at pos comes with a MashBarrelBlockEntity.
     */
    static MashBarrelBlockEntity barrel(ServerLevel level, BlockPos pos, Item input, int count, boolean valve) {
        level.m_46597_(pos, BlockInit.MASH_BARREL.get().m_49966_());
        var be = (MashBarrelBlockEntity) level.m_7702_(pos);
        slots(be).setStackInSlot(0, new ItemStack(input, count));
        if (valve) slots(be).setStackInSlot(1, new ItemStack(ItemInit.PRESSURE_VALVE.get()));
        return be;
    }

    static ItemStackHandler slots(MashBarrelBlockEntity be) {
        // The cast and resolve().get() fail with an exception if the capability is missing or is
        // not an ItemStackHandler; tests write straight into its slots to change input or valve
        // between ticks.
        return (ItemStackHandler) be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().get();
    }

    /**
     * Returns the handler's stack itself, which is what lets the menu test use assertSame against
     * the menu slot.
     */
    static ItemStack slot(MashBarrelBlockEntity be, int i) { return slots(be).getStackInSlot(i); }

    /**
     * Progress is read from the saved tag under "progress", so the value compared is the one the
     * block entity writes out.
     */
    static int progress(MashBarrelBlockEntity be) { return be.saveWithoutMetadata().m_128451_("progress"); }

    static InteractionResult use(ServerLevel level, ServerPlayer p) {
        // The hit is on the top face of POS with the main hand, with the player passed in as the
        // user.
        return BlockInit.MASH_BARREL.get().m_6227_(level.m_8055_(POS), level, POS, p, InteractionHand.MAIN_HAND, new BlockHitResult(POS, Direction.UP, false));
    }

    @Test
    void fiveCropsAndAValveFerment() {
        var level = Game.level();
        var be = barrel(level, POS, Items.f_42620_, 7, true);
        // At 40 ticks the block state shows the valve, progress has counted one per tick, and
        // exactly one sound has played.
        Game.tick(level, 40);
        assertEquals(List.of(true, 40, List.of(SoundEvents.f_12540_)), List.of(level.m_8055_(POS).m_61143_(MashBarrelBlock.HAS_VALVE), progress(be), level.sounds));
        // With the 40 ticks before, this reaches 1200. The barrel is ready, named potato, and has
        // taken 5 of the 7 inputs, leaving 2. The valve slot is empty and index 30, the 31st
        // sound, is a different sound.
        Game.tick(level, 1160);
        assertEquals(List.of(true, "potato", 2, true, 31, SoundEvents.f_12321_), List.of(be.isReady(), be.saveWithoutMetadata().m_128461_("mashType"),
                slot(be, 0).m_41613_(), slot(be, 1).m_41619_(), level.sounds.size(), level.sounds.get(30)));
        // A ready barrel with 9 new inputs starts no new batch: after 50 ticks progress is still
        // 0, all 9 remain, and the block state drops the valve flag because slot 1 is now empty.
        slots(be).setStackInSlot(0, new ItemStack(Items.f_42620_, 9));
        Game.tick(level, 50);
        assertEquals(List.of(0, 9, false), List.of(progress(be), slot(be, 0).m_41613_(),
                level.m_8055_(POS).m_61143_(MashBarrelBlock.HAS_VALVE)));
    }

    @Test
    void noValveExplodesBadInputResetsCropNamesMash() {
        var level = Game.level();
        barrel(level, POS, Items.f_42405_, 5, false);
        // Without a valve nothing happens through tick 1199; the explosion comes on tick 1200
        // exactly.
        Game.tick(level, 1199);
        assertTrue(level.explosions.isEmpty());
        Game.tick(level, 1);
        assertTrue(level.m_46859_(POS) && level.m_7702_(POS) == null);
        // One explosion, centred on the middle of the block at POS (1, 0, 1 plus 0.5 each way),
        // with power 6.
        assertEquals(List.of(new Explosion(null, 1.5, 0.5, 1.5, 6F, Level.ExplosionInteraction.BLOCK)), level.explosions);
        // Each round starts a fresh barrel at POS. After 10 good ticks, one tick with 4 inputs
        // (one short of the 5 used above) or with 5 of a crop the barrel does not take resets
        // progress to 0.
        for (var bad : List.of(new ItemStack(Items.f_42732_, 4), new ItemStack(Items.f_42410_, 5))) {
            var be = barrel(level, POS, Items.f_42732_, 5, true);
            Game.tick(level, 10);
            slots(be).setStackInSlot(0, bad);
            Game.tick(level, 1);
            assertEquals(0, progress(be));
            level.m_7471_(POS, false);
        }
        // Both crops ferment the full 1200 ticks with a valve, and the saved mashType is checked
        // by name for each.
        for (var crop : List.of(Items.f_42405_, Items.f_42732_)) {
            var be = barrel(level, POS, crop, 5, true);
            Game.tick(level, 1200);
            assertEquals(crop == Items.f_42405_ ? "wheat" : "beetroot", be.saveWithoutMetadata().m_128461_("mashType"));
            level.m_7471_(POS, false);
        }
    }

    @Test
    void usingTheBarrelOpensItsMenu() {
        var level = Game.level();
        var be = barrel(level, POS, Items.f_42620_, 5, true);
        // 30 ticks make the progress the menu should show 30.
        Game.tick(level, 30);
        var p = Game.player(level, "P");
        assertEquals(InteractionResult.CONSUME, use(level, p));
        var menu = (MashBarrelMenu) p.containerMenu;
        assertEquals(39, menu.slots.size());
        // Each row is menu index, container slot, x, y. Indexes 0 to 2 are the barrel's three
        // slots and the other 36 are the player's. Index 29 is inventory slot 35, so indexes 3 to
        // 29 hold slots 9 to 35, and index 38 is hotbar slot 8. That makes 3 + 27 + 9 = 39.
        for (int[] e : new int[][] {{0, 0, 56, 17}, {1, 1, 56, 53}, {2, 2, 116, 35}, {29, 35, 152, 120}, {38, 8, 152, 142}}) {
            var s = menu.slots.get(e[0]);
            assertEquals(List.of(e[1], e[2], e[3]), List.of(s.getContainerSlot(), s.x, s.y));
        }
        assertSame(slot(be, 0), menu.slots.get(0).getItem());
        // m_8010_ gives false for the output slot (2) and true for the valve slot (1). hasValve is
        // read live, which is why emptying slot 1 on the next line flips it.
        assertEquals(List.of(false, true, 30, true), List.of(menu.slots.get(2).m_8010_(p), menu.slots.get(1).m_8010_(p), menu.getProgress(), menu.hasValve()));
        slots(be).setStackInSlot(1, ItemStack.f_41583_);
        assertFalse(menu.hasValve());
        // m_6875_ answers true while the barrel stands and false once m_7471_ has been called at
        // POS.
        assertTrue(menu.m_6875_(p));
        level.m_7471_(POS, false);
        assertFalse(menu.m_6875_(p));
        // A menu made from an empty buffer has no barrel behind it: it still has 39 slots but
        // shows progress 0 and no valve.
        var client = MenuInit.MASH_BARREL_MENU.get().create(7, p.m_150109_(), new FriendlyByteBuf());
        assertEquals(List.of(39, 0, false), List.of(client.slots.size(), client.getProgress(), client.hasValve()));
    }

    @Test
    void readyBarrelFillsBucketAndSaves() {
        var level = Game.level();
        // made ferments the crop to be copied from. be starts with one item and no valve, and its
        // own state is replaced by loading made's tag.
        var made = barrel(level, POS.m_7918_(2, 0, 0), Items.f_42405_, 6, true);
        var be = barrel(level, POS, Items.f_42410_, 1, false);
        Game.tick(level, 100);
        // Loading another barrel's tag and saving again gives an equal tag, so the whole state
        // survives the round trip.
        be.m_142466_(made.saveWithoutMetadata());
        assertEquals(made.saveWithoutMetadata(), be.saveWithoutMetadata());
        // This brings made to 1200 ticks and ready. Its tag becomes the ready state that is loaded
        // into be before each bucket use below.
        Game.tick(level, 1100);
        var ready = made.saveWithoutMetadata();
        be.m_142466_(ready);
        var p = Game.player(level, "P");
        var inv = p.m_150109_();
        var empty = ItemInit.MASH_BUCKET.get();
        inv.m_6836_(0, new ItemStack(empty));
        // With an empty mash bucket in hand, use returns SUCCESS. The bucket becomes a filled one
        // whose tag key is MashType, unlike mashType on the block. The barrel is no longer ready
        // and no menu opens.
        assertEquals(InteractionResult.SUCCESS, use(level, p));
        assertEquals(List.of(ItemInit.FILLED_MASH_BUCKET.get(), "wheat", false), List.of(inv.m_8020_(0).getItem(), inv.m_8020_(0).m_41783_().m_128461_("MashType"), be.isReady()));
        assertNull(p.containerMenu);
        inv.m_6836_(0, new ItemStack(empty));
        // Once the barrel is not ready, the same bucket opens the menu instead.
        use(level, p);
        assertNotNull(p.containerMenu);
        // Creative keeps the bucket: mash to the inventory, else dropped.
        p.m_143403_(GameType.CREATIVE);
        be.m_142466_(ready);
        use(level, p);
        assertEquals(List.of(empty, ItemInit.FILLED_MASH_BUCKET.get()), List.of(inv.m_8020_(0).getItem(), inv.m_8020_(1).getItem()));
        // Slots 0 and 1 are already filled and 2 to 35 get full stacks, so no slot is left and the
        // filled bucket has to land as an item entity near the player.
        for (int i = 2; i < 36; i++) inv.m_6836_(i, new ItemStack(Items.f_42410_, 64));
        be.m_142466_(ready);
        use(level, p);
        assertEquals("wheat", level.m_45976_(ItemEntity.class, p.m_20191_().m_82400_(2)).get(0).m_32055_().m_41783_().m_128461_("MashType"));
    }

    static List<String> render(MashBarrelScreen screen) {
        var g = new GuiGraphics();
        // The GuiGraphics records each draw call as a string, so render returns the exact sequence
        // of calls for one frame.
        screen.m_88315_(g, 0, 0, 0);
        return g.calls;
    }

    @Test
    void screenShowsTimeOrBlinkingWarning() {
        var level = Game.level();
        var be = barrel(level, POS, Items.f_42620_, 5, true);
        var p = Game.player(level, "P");
        use(level, p);
        var screen = (MashBarrelScreen) MenuScreens.create(p.containerMenu, p.m_150109_(), be.m_5446_());
        // The furnace texture's 176 by 166 panel is centred: (400 - 176) / 2 = 112 and (300 - 166)
        // / 2 = 67.
        screen.f_96543_ = 400;
        screen.f_96544_ = 300;
        var base = List.of("blit minecraft:textures/gui/container/furnace.png 112 67 0 0 176 166",
                "fill 167 102 183 118 ffc6c6c6", "fill 190 100 216 118 ffc6c6c6");
        assertEquals(base, render(screen));
        Game.tick(level, 600);
        var text = new ArrayList<>(base);
        // After 600 ticks a time line with argument 30 is drawn in green below the panel.
        text.add("text tolik.barrel.gui_time[30] 184 125 3f7a20");
        assertEquals(text, render(screen));
        slots(be).setStackInSlot(1, ItemStack.f_41583_);
        // With no valve the line becomes a red warning that blinks. Frames are sampled for up to
        // two seconds of wall-clock time until both the plain frame and the warning frame have
        // been seen.
        text.set(3, "text tolik.barrel.gui_boom[30] 184 125 ff0000");
        Set<List<String>> seen = new HashSet<>();
        for (long end = System.currentTimeMillis() + 2000; seen.size() < 2 && System.currentTimeMillis() < end; ) seen.add(render(screen));
        assertEquals(Set.of(base, text), seen);
    }

    @Test
    void mashBucketSpoilsAndShowsTimer() {
        var level = Game.level();
        var p = Game.player(level, "P");
        var inv = p.m_150109_();
        var filled = ItemInit.FILLED_MASH_BUCKET.get();
        var bucket = new ItemStack(filled, 2);
        inv.m_6836_(4, bucket);
        inv.m_6836_(0, new ItemStack(Items.f_42620_));
        p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(filled));
        var ground = new ItemEntity(level, 5, 0, 5, new ItemStack(filled));
        level.m_7967_(ground);
        // Spoiling happens on tick 200: at 199 slot 4 still holds the same stack object and the
        // ground item is unchanged.
        Game.tick(level, 199);
        assertTrue(inv.m_8020_(4) == bucket && ground.m_32055_().m_150930_(filled));
        Game.tick(level, 1);
        var spoiled = inv.m_8020_(4);
        // The spoiled stack keeps the count of 2. The off-hand stack and the ground stack spoil
        // too, the other item in slot 0 is left alone, and three identical sounds are recorded.
        assertEquals(List.of(ItemInit.SPOILED_MASH_BUCKET.get(), 2), List.of(spoiled.getItem(), spoiled.m_41613_()));
        assertTrue(ground.m_32055_().m_150930_(ItemInit.SPOILED_MASH_BUCKET.get()));
        assertTrue(inv.m_8020_(0).m_150930_(Items.f_42620_) && p.m_21120_(InteractionHand.OFF_HAND).m_150930_(ItemInit.SPOILED_MASH_BUCKET.get()));
        assertEquals(Collections.nCopies(3, SoundEvents.f_12388_), level.sounds);
        assertEquals("tolik.mash.spoiled_alert", ((MutableComponent) p.messages.get(0)).getKey());
        // For SpoilTimer 100, 150 and 151 the three queries give true each time, 7 then 3 then 3,
        // and green until 150 but red at 151.
        for (int[] c : new int[][] {{100, 7, 0x00FF00}, {150, 3, 0x00FF00}, {151, 3, 0xFF0000}}) {
            bucket.m_41784_().m_128405_("SpoilTimer", c[0]);
            assertEquals(List.of(true, c[1], c[2]), List.of(filled.m_142522_(bucket), filled.m_142158_(bucket), filled.m_142159_(bucket)));
        }
        var tip = new ArrayList<Component>();
        // With no MashType in the tag the tooltip stays empty.
        filled.m_7373_(bucket, level, tip, null);
        assertTrue(tip.isEmpty());
        // The timer left at 151 by the loop above gives a spoil time of 2. A type the item does
        // not know, such as beer, is shown as unknown.
        for (String type : List.of("beetroot", "beer")) {
            bucket.m_41784_().m_128359_("MashType", type);
            tip.clear();
            filled.m_7373_(bucket, level, tip, null);
            String shown = type.equals("beer") ? "unknown" : type;
            assertEquals(List.of("tooltip.tolik.mash_type[tooltip.tolik.mash." + shown + "]", "tolik.mash.spoil_time[2]"), tip.stream().map(Component::getString).toList());
        }
    }

    @Test
    void spoiledBucketWashesInWater() {
        var level = Game.level();
        var e = new ItemEntity(level, 0, 0, 0, new ItemStack(ItemInit.SPOILED_MASH_BUCKET.get(), 2));
        level.m_7967_(e);
        // The water count restarts when the item leaves the water. After 39 in, 1 out and 39 in
        // again it is still spoiled, and the 40th tick in a row turns it back into a mash bucket
        // with the same count and one sound.
        e.setInWater(true);
        Game.tick(level, 39);
        e.setInWater(false);
        Game.tick(level, 1);
        e.setInWater(true);
        Game.tick(level, 39);
        assertTrue(e.m_32055_().m_150930_(ItemInit.SPOILED_MASH_BUCKET.get()));
        Game.tick(level, 1);
        assertEquals(List.of(ItemInit.MASH_BUCKET.get(), 2), List.of(e.m_32055_().getItem(), e.m_32055_().m_41613_()));
        assertEquals(List.of(SoundEvents.f_11778_), level.sounds);
    }
}
