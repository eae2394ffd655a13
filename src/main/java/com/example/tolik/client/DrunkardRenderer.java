/*
 * Renders drunkard entities with TolikVillagerModel baked from TOLIK_VILLAGER_LAYER, so they show
 * the extra head part, using one fixed texture for every drunkard.
 */
package com.example.tolik.client;

import com.example.tolik.client.model.TolikVillagerModel;
import com.example.tolik.entity.DrunkardEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DrunkardRenderer extends MobRenderer<DrunkardEntity, TolikVillagerModel<DrunkardEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("tolik", "textures/entity/drunkard.png");

    public DrunkardRenderer(EntityRendererProvider.Context pContext) {
        // 0.5f is the shadow radius passed to MobRenderer.
        super(pContext, new TolikVillagerModel<>(pContext.m_174023_(ClientSetup.TOLIK_VILLAGER_LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(DrunkardEntity pEntity) {
        return TEXTURE;
    }
}
