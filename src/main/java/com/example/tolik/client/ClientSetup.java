/*
 * Client-only mod-bus subscriber that wires up rendering. It registers two model layer
 * definitions, binds four entity types to their renderers, and during client setup attaches
 * MashBarrelScreen to the mash barrel menu type. The layer locations are public so that renderers
 * bake their models from the same keys that registerLayers fills.
 */
package com.example.tolik.client;

import com.example.tolik.client.model.CleanVillagerModel;
import com.example.tolik.client.model.TolikVillagerModel;
import com.example.tolik.init.EntityInit;
import com.example.tolik.init.MenuInit;
import com.example.tolik.menu.MashBarrelMenu;
import com.example.tolik.menu.MashBarrelScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "tolik", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    // Шари моделей
    public static final ModelLayerLocation CLEAN_VILLAGER_LAYER = new ModelLayerLocation(new ResourceLocation("tolik", "clean_villager"), "main");
    /**
     * Both layers use the part name main and differ only by resource path.
     */
    public static final ModelLayerLocation TOLIK_VILLAGER_LAYER = new ModelLayerLocation(new ResourceLocation("tolik", "tolik_villager"), "main");

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // DrunkardRenderer bakes TOLIK_VILLAGER_LAYER and HunterRenderer bakes
        // CLEAN_VILLAGER_LAYER, so each key needs its definition registered here.
        event.registerLayerDefinition(CLEAN_VILLAGER_LAYER, CleanVillagerModel::createBodyLayer);
        event.registerLayerDefinition(TOLIK_VILLAGER_LAYER, TolikVillagerModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer constructor takes only the provider context, so a constructor reference
        // fits.
        event.registerEntityRenderer(EntityInit.TOLIK.get(), TolikRenderer::new);
        event.registerEntityRenderer(EntityInit.BELOCHKA.get(), BelochkaRenderer::new);
        event.registerEntityRenderer(EntityInit.DRUNKARD.get(), DrunkardRenderer::new);
        event.registerEntityRenderer(EntityInit.HUNTER.get(), HunterRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the screen registration to the main thread, since the setup event
        // handler itself may run off it.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(
                    MenuInit.MASH_BARREL_MENU.get(),
                    (MashBarrelMenu menu, Inventory inventory, Component title) ->
                            new MashBarrelScreen(menu, inventory, title)
            );
        });
    }
}
