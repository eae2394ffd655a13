/*
 * Registers the mod's four entity types and supplies their attribute sets. The types live in a
 * deferred register. registerAttributes answers the attribute creation event by pairing each type
 * with a builder that starts from the monster defaults and overrides a few values.
 */
package com.example.tolik.init;

import com.example.tolik.entity.BelochkaEntity;
import com.example.tolik.entity.DrunkardEntity;
import com.example.tolik.entity.HunterEntity;
import com.example.tolik.entity.TolikEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Uses the mod bus, because EntityAttributeCreationEvent is posted there rather than on the Forge
 * bus.
 */
@Mod.EventBusSubscriber(modid = "tolik", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityInit {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tolik");

    /**
     * TOLIK and BELOCHKA share the MISC category and the same float size pair, 0.8 and 2.0. The
     * string passed last equals the registry name.
     */
    public static final RegistryObject<EntityType<TolikEntity>> TOLIK = ENTITIES.register("tolik", () -> EntityType.Builder.m_20704_(TolikEntity::new, MobCategory.MISC).m_20699_(0.8f, 2.0f).m_20702_(64).m_20712_("tolik"));
    public static final RegistryObject<EntityType<BelochkaEntity>> BELOCHKA = ENTITIES.register("belochka", () -> EntityType.Builder.m_20704_(BelochkaEntity::new, MobCategory.MISC).m_20699_(0.8f, 2.0f).m_20702_(64).m_20712_("belochka"));
    /**
     * DRUNKARD and HUNTER use the CREATURE category and a smaller shared size pair, 0.6 and 1.95.
     */
    public static final RegistryObject<EntityType<DrunkardEntity>> DRUNKARD = ENTITIES.register("drunkard", () -> EntityType.Builder.m_20704_(DrunkardEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.95f).m_20702_(64).m_20712_("drunkard"));
    public static final RegistryObject<EntityType<HunterEntity>> HUNTER = ENTITIES.register("hunter", () -> EntityType.Builder.m_20704_(HunterEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.95f).m_20702_(64).m_20712_("hunter"));

    /**
     * Each of the four types registered above gets an entry here. The types are resolved with
     * get(), so the entity registry must be filled before this event fires.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // TOLIK and BELOCHKA override a single attribute, with 0.3 and 0.4 respectively;
        // everything else comes from the monster defaults.
        event.put(TOLIK.get(), Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3).m_22265_());
        event.put(BELOCHKA.get(), Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.4).m_22265_());
        // DRUNKARD overrides two attributes, with 20.0 and 0.25.
        event.put(DRUNKARD.get(), Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.25).m_22265_());
        // HUNTER overrides three attributes, with 30.0, 0.35 and 2.0.
        event.put(HUNTER.get(), Monster.m_33035_().m_22268_(Attributes.f_22276_, 30.0).m_22268_(Attributes.f_22279_, 0.35).m_22268_(Attributes.f_22281_, 2.0).m_22265_());
    }
}
