// Stand-in for Minecraft's Merchant: only what the tolik mod calls.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public interface Merchant {
    MerchantOffers m_6616_();

    void m_7189_(@Nullable Player player);

    /**
     * The name and level are ignored; this only calls player.openMerchant.
     */
    default void m_45301_(Player player, Component displayName, int level) { player.openMerchant(this); }
}
