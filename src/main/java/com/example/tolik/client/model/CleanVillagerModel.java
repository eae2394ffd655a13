/*
 * Villager model that hides the hat, hat_rim and jacket parts when built and supplies the
 * unmodified villager mesh as its layer definition. Each part is fetched only after an m_233562_
 * check on the same name, so a missing part is skipped.
 */
package com.example.tolik.client.model;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public class CleanVillagerModel<T extends Entity> extends VillagerModel<T> {

    public CleanVillagerModel(ModelPart pRoot) {
        super(pRoot);
        // Ховаємо капелюх і куртку
        if (this.m_5585_().m_233562_("hat")) this.m_5585_().m_171324_("hat").f_104207_ = false;
        if (this.m_5585_().m_233562_("hat_rim")) this.m_5585_().m_171324_("hat_rim").f_104207_ = false;

        // The body is taken from pRoot directly, while the hat parts are reached through m_5585_.
        ModelPart body = pRoot.m_171324_("body");
        if (body.m_233562_("jacket")) body.m_171324_("jacket").f_104207_ = false;
    }

    // Стандартний каркас без custom_part
    public static LayerDefinition createBodyLayer() {
        // Texture size 64 by 64, the same sheet size TolikVillagerModel declares.
        return LayerDefinition.m_171565_(
                VillagerModel.m_171052_(), // Використовуємо стандартний каркас
                64, 64
        );
    }
}
