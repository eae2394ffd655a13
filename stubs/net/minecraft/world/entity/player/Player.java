// Stand-in for Minecraft's Player: only what the tolik mod calls. Chat reaching the player is recorded.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private boolean creative;
    public final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    private Merchant tradingMerchant;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }
    @Override public String m_6302_() { return name; }
    @Override protected float getEyeHeight() { return 1.62f; }

    public boolean m_7500_() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }

    public void m_213846_(Component message) { messages.add(message); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public void m_6145_(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) { stopSleeping(); }

    public void openMerchant(Merchant merchant) { this.tradingMerchant = merchant; }
    @Nullable public Merchant getTradingMerchant() { return tradingMerchant; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND, stack);
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // Gives the item no velocity; Minecraft throws it forward.
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        entity.m_32010_(40);
        if (includeThrowerName) entity.m_32052_(m_20148_());
        m_9236_().m_7967_(entity);
        return entity;
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return super.isInvulnerableTo(source) || m_7500_() && !source.m_269533_(DamageTypeTags.f_268738_);
    }

    /**
     * Does nothing here; Minecraft's player drops its inventory, unless keepInventory is on, and
     * records the death.
     */
    @Override protected void die(DamageSource source) { }

    @Override
    protected void aiStep() {
        super.aiStep();
        inventory.tick();
    }
}
