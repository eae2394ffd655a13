// Stand-in for Minecraft's VillagerProfession: only what the tolik mod calls.
package net.minecraft.world.entity.npc;

public record VillagerProfession(String name) {
    public static final VillagerProfession f_35585_ = new VillagerProfession("none");
}
