/*
 * Draws Belochka entities with the villager-style model baked from
 * ClientSetup.TOLIK_VILLAGER_LAYER and a 0.5 shadow radius. Every Belochka gets the same single
 * texture.
 */
package com.example.tolik.client;

import com.example.tolik.client.model.TolikVillagerModel;
import com.example.tolik.entity.BelochkaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BelochkaRenderer extends MobRenderer<BelochkaEntity, TolikVillagerModel<BelochkaEntity>> {

    public BelochkaRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new TolikVillagerModel<>(pContext.m_174023_(ClientSetup.TOLIK_VILLAGER_LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(BelochkaEntity pEntity) {
        // The path is resolved inside the tolik namespace's assets, and ContentTest checks that
        // the file is present.
        return new ResourceLocation("tolik", "textures/entity/belochka.png");
    }
}
