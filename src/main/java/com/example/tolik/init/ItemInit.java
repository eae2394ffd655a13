/*
 * Registers the mod's items as plain items, block items or instances of the mod's own item
 * classes. The summoner is an anonymous item that replaces the player's Tolik. When its
 * drink-style use finishes on the server, it removes any Tolik the user owns and carries their
 * counters over to a new one spawned at the player. It then spends one summoner unless the player
 * is in creative mode. The creative tab and other classes read these entries through get().
 */
package com.example.tolik.init;

import com.example.tolik.entity.TolikEntity;
import com.example.tolik.item.AlcoholItem;
import com.example.tolik.item.CatalystItem;
import com.example.tolik.item.FilledMashBucketItem;
import com.example.tolik.item.MetalSpongeItem;
import com.example.tolik.item.PoisonedVodkaItem;
import com.example.tolik.item.SpoiledMashBucketItem;

import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    /**
     * Items share the tolik namespace; MASH_BARREL and HUNTER_STATION reuse the names of their
     * blocks.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tolik");

    /**
     * The sound is passed as the RegistryObject itself, so it is resolved only when needed. 3600
     * is the play length in ticks, which is 180 seconds at 20 ticks per second, and 15 is the
     * comparator signal.
     */
    public static final RegistryObject<Item> TOLIK_DISC = ITEMS.register("music_disc_tolik", () -> new RecordItem(15, SoundInit.DISC_MUSIC, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 3600));

    public static final RegistryObject<Item> TOLIK_SUMMONER = ITEMS.register("tolik_summoner", () -> new Item(new Item.Properties().m_41487_(1)) {
        @Override
        public UseAnim m_6164_(ItemStack stack) {
            return UseAnim.DRINK;
        }
        @Override
        public int m_8105_(ItemStack stack) {
            return 32;
        }
        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
            // This only starts the use and returns the held stack unchanged; the real work waits
            // until the use finishes.
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(player.m_21120_(hand));
        }
        @Override
        public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entityLiving) {
            // The body runs only on the server and only when a player is the user. On the client,
            // or for any other living entity, the stack comes back unchanged.
            if (!level.f_46443_ && entityLiving instanceof Player player) {
                ServerLevel serverLevel = (ServerLevel) level;

                // These defaults apply when the player owns no Tolik: the new one starts with zero
                // counters and no belochka cleanup happens.
                int savedVodkaCD = 0;
                int savedMood = 0;
                int savedConsumed = 0;
                boolean wasBelochkaActive = false;

                // Remove the player's existing Tolik, carrying its state over to the new one
                for (Entity e : serverLevel.m_8583_()) {
                    // Only entities in this level are checked, so an owned Tolik in another
                    // dimension is not found. When several match, each one is removed and the
                    // values of the last one visited win.
                    if (e instanceof TolikEntity t && player.m_20148_().equals(t.getOwnerUUID())) {
                        savedVodkaCD = t.getVodkaCooldown();
                        savedMood = t.getGoodMoodTimer();
                        savedConsumed = t.getVodkaConsumed();
                        wasBelochkaActive = t.isBelochkaActive();
                        t.m_146870_();
                    }
                }

                // The command runs as the server's command source and targets the player by name.
                // The * matches every sound category, so tolik:tolik_belochka, registered in
                // SoundInit, stops in all of them.
                if (wasBelochkaActive) {
                    serverLevel.m_7654_().m_129892_().m_230957_(serverLevel.m_7654_().m_129893_(),
                            "stopsound " + player.m_6302_() + " * tolik:tolik_belochka");
                }

                // Creation can return null. In that case no Tolik spawns, but the summoner is
                // still consumed below.
                TolikEntity tolik = EntityInit.TOLIK.get().m_20615_(level);
                if (tolik != null) {
                    tolik.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    tolik.setOwner(player.m_20148_());
                    // The texture variant is 0, 1 or 2 and is picked anew on every summon rather
                    // than carried over.
                    tolik.setTextureVariant(new Random().nextInt(3));
                    tolik.setVodkaCooldown(savedVodkaCD);
                    tolik.setGoodMoodTimer(savedMood);
                    tolik.setVodkaConsumed(savedConsumed);

                    level.m_7967_(tolik);

                    // Spawns 30 particles centred one block above the player's position, with a
                    // 0.5 spread on each axis.
                    serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 30, 0.5, 0.5, 0.5, 0.05);
                    level.m_5594_(null, player.m_20183_(), SoundInit.HELLO.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                    // The message text comes from the translation key tolik.summon.
                    player.m_213846_(Component.m_237115_("tolik.summon"));
                }
                if (!player.m_7500_()) stack.m_41774_(1);
            }
            // The same stack object is returned, shrunk by one when it was consumed.
            return stack;
        }
    });

    /**
     * The barrel and the hunter station have block items that place the blocks from BlockInit. The
     * distiller has no block item; ModEvents places it when a copper pot is used on the base
     * block.
     */
    public static final RegistryObject<Item> MASH_BARREL = ITEMS.register("mash_barrel", () -> new BlockItem(BlockInit.MASH_BARREL.get(), new Item.Properties()));
    public static final RegistryObject<Item> COPPER_POT = ITEMS.register("copper_pot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COPPER_LID = ITEMS.register("copper_lid", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COPPER_COIL = ITEMS.register("copper_coil", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMPTY_JAR = ITEMS.register("empty_jar", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PRESSURE_VALVE = ITEMS.register("pressure_valve", () -> new Item(new Item.Properties()));
    /**
     * Buckets and poisoned vodka stack to 1 and the two drinks to 16; the other plain items keep
     * the default limit.
     */
    public static final RegistryObject<Item> MASH_BUCKET = ITEMS.register("mash_bucket", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FILLED_MASH_BUCKET = ITEMS.register("filled_mash_bucket", () -> new FilledMashBucketItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SPOILED_MASH_BUCKET = ITEMS.register("spoiled_mash_bucket", () -> new SpoiledMashBucketItem(new Item.Properties().m_41487_(1)));
    /**
     * MOONSHINE and VODKA_BOTTLE use the same AlcoholItem class and differ only by registry name.
     * Quality is set per stack, as CreativeTabInit does.
     */
    public static final RegistryObject<Item> MOONSHINE = ITEMS.register("moonshine", () -> new AlcoholItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> VODKA_BOTTLE = ITEMS.register("vodka_bottle", () -> new AlcoholItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> WIRE = ITEMS.register("wire", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> METAL_SPONGE = ITEMS.register("metal_sponge", () -> new MetalSpongeItem(new Item.Properties()));
    public static final RegistryObject<Item> CATALYST = ITEMS.register("catalyst", () -> new CatalystItem(new Item.Properties()));
    public static final RegistryObject<Item> HUNTER_STATION = ITEMS.register("hunter_station", () -> new BlockItem(BlockInit.HUNTER_STATION.get(), new Item.Properties()));
    public static final RegistryObject<Item> POISONED_VODKA = ITEMS.register("poisoned_vodka", () -> new PoisonedVodkaItem(new Item.Properties().m_41487_(1)));
}
