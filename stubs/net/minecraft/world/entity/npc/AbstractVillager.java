// Stand-in for Minecraft's AbstractVillager: only what the tolik mod calls.
package net.minecraft.world.entity.npc;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractVillager extends AgeableMob implements Merchant {
    @Nullable protected MerchantOffers f_35261_;
    private Player tradingPlayer;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    @Override
    public MerchantOffers m_6616_() {
        if (f_35261_ == null) {
            f_35261_ = new MerchantOffers();
            m_7604_();
        }
        return f_35261_;
    }

    protected abstract void m_7604_();

    protected abstract void m_8058_(MerchantOffer offer);

    @Override public void m_7189_(@Nullable Player player) { this.tradingPlayer = player; }
    @Nullable public Player getTradingPlayer() { return tradingPlayer; }

    protected SoundEvent m_6068_(boolean yes) { return yes ? SoundEvents.f_12509_ : SoundEvents.f_12507_; }
}
