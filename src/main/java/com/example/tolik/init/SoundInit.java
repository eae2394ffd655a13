/*
 * Registers the mod's six sound events, each under the tolik namespace with the same path as its
 * registry name.
 */
package com.example.tolik.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tolik");

    public static final RegistryObject<SoundEvent> RINGTONE = register("tolik_ringtone");
    public static final RegistryObject<SoundEvent> BURP = register("tolik_burp");
    public static final RegistryObject<SoundEvent> SIGH = register("tolik_sigh");
    public static final RegistryObject<SoundEvent> HELLO = register("tolik_hello");
    public static final RegistryObject<SoundEvent> DISC_MUSIC = register("tolik_disc_music");
    public static final RegistryObject<SoundEvent> BELOCHKA = register("tolik_belochka");

    /**
     * The location is built as tolik: plus the name, so registry id and sound location always
     * match. ItemInit stops tolik:tolik_belochka by that same location.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("tolik:" + name)));
    }
}
