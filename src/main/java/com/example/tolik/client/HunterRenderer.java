/*
 * Renders hunter entities with CleanVillagerModel from CLEAN_VILLAGER_LAYER, the villager shape
 * without the extra head part, using one fixed hunter texture.
 */
package com.example.tolik.client;

import com.example.tolik.client.model.CleanVillagerModel;
import com.example.tolik.entity.HunterEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HunterRenderer extends MobRenderer<HunterEntity, CleanVillagerModel<HunterEntity>> {

    // Шлях до текстури
    private static final ResourceLocation TEXTURE = new ResourceLocation("tolik", "textures/entity/hunter.png");

    public HunterRenderer(EntityRendererProvider.Context pContext) {
        // Використовуємо CleanVillagerModel (без custom_part)
        super(pContext, new CleanVillagerModel<>(pContext.m_174023_(ClientSetup.CLEAN_VILLAGER_LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(HunterEntity pEntity) {
        // Same texture for every hunter, whatever its state.
        return TEXTURE;
    }
}
