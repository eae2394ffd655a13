/*
 * Entry point the mod loader creates for mod id tolik. Its constructor attaches seven deferred
 * registers to the mod event bus so that their blocks, items, block entities, entities, menus,
 * sounds and creative tabs get registered.
 */
package com.example.tolik;

import com.example.tolik.init.BlockEntityInit;
import com.example.tolik.init.BlockInit;
import com.example.tolik.init.CreativeTabInit;
import com.example.tolik.init.EntityInit;
import com.example.tolik.init.ItemInit;
import com.example.tolik.init.MenuInit;
import com.example.tolik.init.SoundInit;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("tolik")
public class TolikMod {
    public TolikMod() {
        // Every deferred register listens on the mod bus, where the loader fills the registries.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each register has to be attached here, before the registry events fire. A register left
        // out would keep its RegistryObjects empty, which BootTest checks entry by entry.
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        BlockEntityInit.BLOCK_ENTITIES.register(modEventBus);
        EntityInit.ENTITIES.register(modEventBus);
        MenuInit.MENUS.register(modEventBus);
        SoundInit.SOUNDS.register(modEventBus);
        CreativeTabInit.TABS.register(modEventBus);
    }
}
