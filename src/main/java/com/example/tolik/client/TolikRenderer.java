/*
 * Draws Tolik entities with the same layer-baked model as BelochkaRenderer, choosing each entity's
 * texture from its texture variant.
 */
package com.example.tolik.client;

import com.example.tolik.client.model.TolikVillagerModel;
import com.example.tolik.entity.TolikEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TolikRenderer extends MobRenderer<TolikEntity, TolikVillagerModel<TolikEntity>> {

    public TolikRenderer(EntityRendererProvider.Context pContext) {
        // One model is built per renderer and shared by every Tolik, so only the texture differs
        // between them.
        super(pContext, new TolikVillagerModel<>(pContext.m_174023_(ClientSetup.TOLIK_VILLAGER_LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(TolikEntity pEntity) {
        // One texture per variant, tolik_0.png to tolik_2.png.
        return new ResourceLocation("tolik", "textures/entity/tolik_" + pEntity.getTextureVariant() + ".png");
    }
}
