package com.example.tolik.client.model;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Villager model that hides hat, rim and jacket and adds a flat 10x2x10 cap on the head.
 */
public class TolikVillagerModel<T extends Entity> extends VillagerModel<T> {

    public TolikVillagerModel(ModelPart pRoot) {
        super(pRoot);
        if (this.m_5585_().m_233562_("hat")) this.m_5585_().m_171324_("hat").f_104207_ = false;
        if (this.m_5585_().m_233562_("hat_rim")) this.m_5585_().m_171324_("hat_rim").f_104207_ = false;

        ModelPart body = pRoot.m_171324_("body");
        if (body.m_233562_("jacket")) body.m_171324_("jacket").f_104207_ = false;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = VillagerModel.m_171052_(); // Беремо стандартний каркас
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Прикріплюємо до голови
        PartDefinition head = partdefinition.m_171597_("head");

        // The cap spans x -5..5, y -10..-8, z -5..5, which covers the top of the head, and samples
        // texture from (0, 42) on the 64x64 sheet.
        head.m_171599_("custom_part",
                CubeListBuilder.m_171558_()
                        // Зміщення текстури 0, 42
                        .m_171514_(0, 42)
                        // Розмір: ширина 10, висота 2, глибина 10
                        // Позиція: x=-5, y=-10 (макушка), z=-5
                        .m_171481_(-5.0F, -10.0F, -5.0F, 10.0F, 2.0F, 10.0F),
                PartPose.f_171404_ // PartPose.ZERO - прикріпляємо абсолютно в центр координат голови
        );

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
}
