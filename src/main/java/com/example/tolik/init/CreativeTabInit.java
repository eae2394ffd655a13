/*
 * Registers one creative tab that lists the mod's items in a fixed order, with the summoner as its
 * icon. Most entries are added as plain items. The drinks are added as prepared stacks whose
 * quality is set through AlcoholItem, so the tab offers ready-made quality variants.
 */
package com.example.tolik.init;

import com.example.tolik.item.AlcoholItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabInit {
    /**
     * The register targets the creative-tab registry, matching its CreativeModeTab type parameter.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "tolik");
    /**
     * The title comes from the translation key itemGroup.tolik_tab. The icon supplier builds a
     * fresh summoner stack on every call.
     */
    public static final RegistryObject<CreativeModeTab> TOLIK_TAB = TABS.register("tolik_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.tolik_tab"))
            .m_257737_(() -> new ItemStack(ItemInit.TOLIK_SUMMONER.get()))
            .m_257501_((parameters, output) -> {
                // The display lambda calls get() on each RegistryObject when the tab contents are
                // built, so all items must already be registered by then. Entries appear in the
                // order they are added.
                output.m_246326_(ItemInit.TOLIK_SUMMONER.get());
                output.m_246326_(ItemInit.TOLIK_DISC.get());
                output.m_246326_(ItemInit.MASH_BARREL.get());
                output.m_246326_(ItemInit.COPPER_POT.get());
                output.m_246326_(ItemInit.COPPER_LID.get());
                output.m_246326_(ItemInit.COPPER_COIL.get());
                output.m_246326_(ItemInit.EMPTY_JAR.get());
                output.m_246326_(ItemInit.PRESSURE_VALVE.get());
                output.m_246326_(ItemInit.MASH_BUCKET.get());
                output.m_246326_(ItemInit.FILLED_MASH_BUCKET.get());
                output.m_246326_(ItemInit.SPOILED_MASH_BUCKET.get());
                output.m_246326_(ItemInit.CATALYST.get());
                output.m_246326_(ItemInit.HUNTER_STATION.get());
                output.m_246326_(ItemInit.WIRE.get());
                output.m_246326_(ItemInit.METAL_SPONGE.get());
                output.m_246326_(ItemInit.POISONED_VODKA.get());

                // The two vodka stacks differ only by quality, 15 and 95, so a low-quality and a
                // high-quality bottle can both be taken straight from the tab.
                ItemStack badVodka = new ItemStack(ItemInit.VODKA_BOTTLE.get());
                AlcoholItem.setQuality(badVodka, 15);
                output.m_246342_(badVodka);

                ItemStack goodVodka = new ItemStack(ItemInit.VODKA_BOTTLE.get());
                AlcoholItem.setQuality(goodVodka, 95);
                output.m_246342_(goodVodka);

                // Moonshine is offered once, at quality 50.
                ItemStack moonshine = new ItemStack(ItemInit.MOONSHINE.get());
                AlcoholItem.setQuality(moonshine, 50);
                output.m_246342_(moonshine);
            }).m_257652_());
}
