// Stand-in for Minecraft's Items: only what the tolik mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42410_ = reg("apple"); // APPLE
    public static final Item f_42732_ = reg("beetroot"); // BEETROOT
    public static final Item f_42406_ = reg("bread"); // BREAD
    public static final Item f_42413_ = reg("coal"); // COAL
    public static final Item f_151052_ = reg("copper_ingot"); // COPPER_INGOT
    public static final Item f_42415_ = reg("diamond"); // DIAMOND
    public static final Item f_41959_ = reg("diamond_block"); // DIAMOND_BLOCK
    public static final Item f_42110_ = reg("emerald_block"); // EMERALD_BLOCK
    public static final Item f_42437_ = reg("enchanted_golden_apple"); // ENCHANTED_GOLDEN_APPLE
    public static final Item f_42417_ = reg("gold_ingot"); // GOLD_INGOT
    public static final Item f_42436_ = reg("golden_apple"); // GOLDEN_APPLE
    public static final Item f_41913_ = reg("iron_block"); // IRON_BLOCK
    public static final Item f_42416_ = reg("iron_ingot"); // IRON_INGOT
    public static final Item f_42454_ = reg("leather"); // LEATHER
    public static final Item f_42418_ = reg("netherite_ingot"); // NETHERITE_INGOT
    public static final Item f_42620_ = reg("potato"); // POTATO
    public static final Item f_42405_ = reg("wheat"); // WHEAT

    private static Item reg(String id) {
        // Each item is a plain Item with default properties, so none is food or rare, unlike
        // Minecraft's apples, bread and golden apples.
        return Registry.builtIn(ForgeRegistries.ITEMS).register(new ResourceLocation(id), new Item(new Item.Properties()));
    }
}
