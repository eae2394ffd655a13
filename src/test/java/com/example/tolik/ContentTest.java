/*
 * Tests content that is wired up rather than game behaviour. That covers the drunkard hut joining
 * the plains house pool when the server starts, a start without that pool, and the creative tab's
 * order. It also covers the sounds and music disc, plus the client renderers, model layers and
 * barrel screen. The rendered helper checks a renderer's texture path, that the texture file is on
 * the class path, and the model's hidden parts.
 */
package com.example.tolik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tolik.client.model.CleanVillagerModel;
import com.example.tolik.client.model.TolikVillagerModel;
import com.example.tolik.entity.TolikEntity;
import com.example.tolik.init.CreativeTabInit;
import com.example.tolik.init.EntityInit;
import com.example.tolik.init.ItemInit;
import com.example.tolik.init.MenuInit;
import com.example.tolik.init.SoundInit;
import com.example.tolik.item.AlcoholItem;
import com.example.tolik.menu.MashBarrelMenu;
import com.example.tolik.menu.MashBarrelScreen;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.Host;

class ContentTest {
    @Test
    void theServerStartAddsTheDrunkardHutToThePlainsHouses() {
        // Reads the plains houses pool from the started server's registries.
        StructureTemplatePool houses = Game.SERVER.m_206579_().m_175515_(Registries.f_256948_)
                .m_7745_(new ResourceLocation("minecraft:village/plains/houses"));
        List<Pair<StructurePoolElement, Integer>> raw = houses.getRawTemplates();
        // The hut is appended as the third entry, after two existing ones, with weight 50.
        assertEquals(3, raw.size());
        assertEquals(50, raw.get(2).getSecond());
        SinglePoolElement hut = (SinglePoolElement) raw.get(2).getFirst();
        assertEquals(new ResourceLocation("tolik", "drunkard_hut"), hut.getTemplate());
        // The hut uses the processor list registered as empty, with rigid projection.
        assertEquals(new ResourceLocation("empty"), ((Holder.Reference<StructureProcessorList>) hut.getProcessors()).key().location());
        assertEquals(StructureTemplatePool.Projection.RIGID, hut.getProjection());
        // The expanded list repeats each element by its weight: 50 for the hut, and 3 from the
        // other two entries together.
        assertEquals(3 + 50, houses.getTemplates().size());
        // The identity comparison shows that the one hut element is repeated rather than copied.
        assertEquals(50, houses.getTemplates().stream().filter(e -> e == hut).count());
    }

    @Test
    void aServerWithoutThePoolStartsAllTheSame() {
        // A registry with no template pools and only the empty processor list. Starting must not
        // fail when the plains houses pool is absent, and no pool gets created.
        RegistryAccess access = new RegistryAccess();
        access.add(new Registry<>(Registries.f_256948_), Registries.f_256948_);
        access.add(new Registry<>(Registries.f_257011_), Registries.f_257011_)
                .register(new ResourceLocation("empty"), new StructureProcessorList());
        assertTrue(Host.startServer(access).m_206579_().m_175515_(Registries.f_256948_).entries().isEmpty());
    }

    @Test
    void theCreativeTabListsTheItemsInOrderEndingWithThreeSampleBottles() {
        var tab = CreativeTabInit.TOLIK_TAB.get();
        assertEquals("itemGroup.tolik_tab", ((MutableComponent) tab.getDisplayName()).getKey());
        assertTrue(tab.getIconItem().m_150930_(ItemInit.TOLIK_SUMMONER.get()));
        List<ItemStack> items = tab.getDisplayItems();
        // Nineteen entries, with the vodka bottle listed twice before the closing moonshine.
        List<RegistryObject<?>> order = List.of(ItemInit.TOLIK_SUMMONER, ItemInit.TOLIK_DISC, ItemInit.MASH_BARREL, ItemInit.COPPER_POT,
                ItemInit.COPPER_LID, ItemInit.COPPER_COIL, ItemInit.EMPTY_JAR, ItemInit.PRESSURE_VALVE, ItemInit.MASH_BUCKET,
                ItemInit.FILLED_MASH_BUCKET, ItemInit.SPOILED_MASH_BUCKET, ItemInit.CATALYST, ItemInit.HUNTER_STATION, ItemInit.WIRE,
                ItemInit.METAL_SPONGE, ItemInit.POISONED_VODKA, ItemInit.VODKA_BOTTLE, ItemInit.VODKA_BOTTLE, ItemInit.MOONSHINE);
        assertEquals(order.size(), items.size());
        for (int i = 0; i < order.size(); i++) assertTrue(items.get(i).getItem() == order.get(i).get(), "entry " + i);
        // Entries 16 to 18 are sample bottles with qualities 15, 95 and 50: one per tier, as
        // AlcoholTest bounds them.
        assertEquals(List.of(15, 95, 50), items.subList(16, 19).stream().map(AlcoholItem::getQuality).toList());
    }

    @Test
    void theSixSoundsAreNamedByTheirIdsAndTheDiscPlaysTheDiscMusic() {
        assertEquals(6, SoundInit.SOUNDS.getEntries().size());
        // Each sound event's location must equal its registry id.
        SoundInit.SOUNDS.getEntries().forEach(s -> assertEquals(s.getId(), s.get().getLocation()));
        RecordItem disc = (RecordItem) ItemInit.TOLIK_DISC.get();
        // Comparator output 15 and 3600 ticks, which is 180 seconds at 20 ticks a second.
        assertEquals(15, disc.getAnalogOutput());
        assertEquals(3600, disc.getLengthInTicks());
        assertEquals(Rarity.RARE, disc.getRarity());
        assertEquals(1, disc.getMaxStackSize());
        assertEquals(new ResourceLocation("tolik:tolik_disc_music"), disc.getSound().getLocation());
    }

    /** The renderer's texture for the entity, shipped on the class path, and its model with hat and jacket hidden. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static VillagerModel<?> rendered(ServerLevel level, EntityType<?> type, String texture, Class<?> modelClass) {
        // Raw types let one helper drive the renderer of any entity type.
        MobRenderer renderer = (MobRenderer) Host.renderer(type);
        Entity entity = type.m_20615_(level);
        // A Tolik's texture depends on its variant, so variant 2 is set to get the fixed path
        // tolik_2.
        if (entity instanceof TolikEntity tolik) tolik.setTextureVariant(2);
        ResourceLocation location = renderer.m_5478_(entity);
        assertEquals(new ResourceLocation("tolik", "textures/entity/" + texture + ".png"), location);
        // Looks the texture up as a class-path resource under /assets/<namespace>/<path>, failing
        // if the file is not shipped.
        assertNotNull(ContentTest.class.getResource("/assets/" + location.getNamespace() + "/" + location.getPath()));
        // cast checks the model's class, so a renderer built with the wrong model fails here.
        VillagerModel<?> model = (VillagerModel<?>) modelClass.cast(renderer.getModel());
        // f_104207_ must be false for hat and jacket but true for the nose, so only those two
        // parts are switched off.
        assertFalse(model.m_5585_().m_171324_("hat").f_104207_);
        assertFalse(model.root().m_171324_("body").m_171324_("jacket").f_104207_);
        assertTrue(model.m_5585_().m_171324_("nose").f_104207_);
        return model;
    }

    @Test
    void theClientLayersBakeAndTheRenderersAndScreenAreRegistered() {
        ServerLevel level = Game.level();
        ModelPart head = rendered(level, EntityInit.TOLIK.get(), "tolik_2", TolikVillagerModel.class).m_5585_();
        // The Tolik head carries one custom_part cube whose y is taken from the head's first cube,
        // so the part's height follows the head.
        assertEquals(List.of(new CubeListBuilder.Cube(0, 42, -5, head.getCubes().get(0).y(), -5, 10, 2, 10)), head.m_171324_("custom_part").getCubes());
        rendered(level, EntityInit.BELOCHKA.get(), "belochka", TolikVillagerModel.class);
        rendered(level, EntityInit.DRUNKARD.get(), "drunkard", TolikVillagerModel.class);
        // The hunter uses CleanVillagerModel, whose head has no custom_part.
        assertFalse(rendered(level, EntityInit.HUNTER.get(), "hunter", CleanVillagerModel.class).m_5585_().m_233562_("custom_part"));

        // The barrel menu is created from its registered type with an empty buffer, and the screen
        // registered for that menu must be a MashBarrelScreen.
        MashBarrelMenu menu = MenuInit.MASH_BARREL_MENU.get().create(1, Game.player(level, "Dev").m_150109_(), new FriendlyByteBuf());
        assertInstanceOf(MashBarrelScreen.class, MenuScreens.create(menu, null, Component.m_237113_("Barrel")));
    }
}
