// Stand-in for Minecraft's DamageTypeTags: only what the tolik mod calls.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268738_ = new TagKey<>(new ResourceLocation("bypasses_invulnerability"),
            Set.of("minecraft:generic_kill", "minecraft:out_of_world"));
    public static final TagKey<DamageType> f_268549_ = new TagKey<>(new ResourceLocation("is_fall"), Set.of("minecraft:fall"));
}
