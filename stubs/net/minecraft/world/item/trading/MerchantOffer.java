// Stand-in for Minecraft's MerchantOffer: only what the tolik mod calls.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack costA;
    private final ItemStack result;
    private final int maxUses;

    /**
     * The xp and priceMultiplier are dropped in this stub; Minecraft keeps both.
     */
    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.costA = costA;
        this.result = result;
        this.maxUses = maxUses;
    }

    public ItemStack getCostA() { return costA; }
    public ItemStack getResult() { return result; }
    public int getMaxUses() { return maxUses; }
}
