/*
 * Registers the mash barrel menu type through Forge's menu-type factory.
 */
package com.example.tolik.init;

import com.example.tolik.menu.MashBarrelMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MenuInit {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "tolik");

    /**
     * IForgeMenuType.create passes the constructor the window id, the player inventory and the
     * extra data buffer sent when the menu opens, so MashBarrelMenu needs a constructor of that
     * shape.
     */
    public static final RegistryObject<MenuType<MashBarrelMenu>> MASH_BARREL_MENU =
            MENUS.register("mash_barrel_menu", () -> IForgeMenuType.create(MashBarrelMenu::new));
}
