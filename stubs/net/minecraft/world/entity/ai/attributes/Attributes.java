// Stand-in for Minecraft's Attributes: only what the tolik mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22281_ = new Attribute("minecraft:generic.attack_damage", 2.0);
    public static final Attribute f_22276_ = new Attribute("minecraft:generic.max_health", 20.0);
    public static final Attribute f_22279_ = new Attribute("minecraft:generic.movement_speed", 0.7);
}
