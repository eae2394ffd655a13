// Stand-in for Minecraft's VillagerData: only what the tolik mod calls.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerProfession profession) {
    public VillagerData m_35565_(VillagerProfession profession) { return new VillagerData(profession); }
}
