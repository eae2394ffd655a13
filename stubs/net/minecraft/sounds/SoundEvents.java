// Stand-in for Minecraft's SoundEvents: only what the tolik mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11668_ = of("block.anvil.land"); // ANVIL_LAND
    public static final SoundEvent f_11671_ = of("block.anvil.use"); // ANVIL_USE
    public static final SoundEvent f_11778_ = of("item.bucket.empty"); // BUCKET_EMPTY
    public static final SoundEvent f_11781_ = of("item.bucket.fill"); // BUCKET_FILL
    public static final SoundEvent f_11838_ = of("block.crop.break"); // CROP_BREAK
    public static final SoundEvent f_11894_ = of("entity.ender_dragon.growl"); // ENDER_DRAGON_GROWL
    public static final SoundEvent f_11871_ = of("entity.experience_orb.pickup"); // EXPERIENCE_ORB_PICKUP
    public static final SoundEvent f_11911_ = of("entity.generic.drink"); // GENERIC_DRINK
    public static final SoundEvent f_11913_ = of("entity.generic.explode"); // GENERIC_EXPLODE
    public static final SoundEvent f_11998_ = of("block.grindstone.use"); // GRINDSTONE_USE
    public static final SoundEvent f_12028_ = of("block.lantern.place"); // LANTERN_PLACE
    public static final SoundEvent f_12098_ = of("entity.llama.spit"); // LLAMA_SPIT
    public static final SoundEvent f_12321_ = of("entity.player.burp"); // PLAYER_BURP
    public static final SoundEvent f_12388_ = of("entity.slime.squish"); // SLIME_SQUISH
    public static final SoundEvent f_12473_ = of("entity.snowball.throw"); // SNOWBALL_THROW
    public static final SoundEvent f_12503_ = of("entity.villager.ambient"); // VILLAGER_AMBIENT
    public static final SoundEvent f_12505_ = of("entity.villager.death"); // VILLAGER_DEATH
    public static final SoundEvent f_12506_ = of("entity.villager.hurt"); // VILLAGER_HURT
    public static final SoundEvent f_12507_ = of("entity.villager.no"); // VILLAGER_NO
    public static final SoundEvent f_12509_ = of("entity.villager.yes"); // VILLAGER_YES
    public static final SoundEvent f_12576_ = of("entity.vindicator.ambient"); // VINDICATOR_AMBIENT
    public static final SoundEvent f_12540_ = of("block.water.ambient"); // WATER_AMBIENT
    public static final SoundEvent f_12614_ = of("entity.zombie.step"); // ZOMBIE_STEP

    /**
     * Builds each event without registering it, unlike Minecraft, which adds every one to the
     * built-in sound event registry.
     */
    private static SoundEvent of(String id) { return SoundEvent.m_262824_(new ResourceLocation(id)); }
}
