// Stand-in for Minecraft's VillagerModel: only what the tolik mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class VillagerModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    public VillagerModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
    }

    public ModelPart root() { return root; }
    public ModelPart m_5585_() { return head; }

    /**
     * Only the head gets a cube here; Minecraft's villager mesh gives every part its own boxes and
     * poses, which this stub leaves empty at the origin.
     */
    public static MeshDefinition m_171052_() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-4, -10, -4, 8, 10, 8), PartPose.f_171404_);
        head.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_)
                .m_171599_("hat_rim", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        head.m_171599_("nose", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_)
                .m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        for (String part : new String[] {"arms", "right_leg", "left_leg"}) root.m_171599_(part, CubeListBuilder.m_171558_(), PartPose.f_171404_);
        return mesh;
    }
}
