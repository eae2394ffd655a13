// Stand-in for Minecraft's Inventory: only what the tolik mod calls. 36 main slots (hotbar 0 to 8),
// then 4 armour slots and the offhand at 40.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final ItemStack[] items = new ItemStack[41];
    private static final int MAIN = 36;
    public static final int OFFHAND = 40;
    private final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int slot) { return items[slot]; }
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = items[slot];
        if (stack.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack taken = stack.m_41777_();
        taken.m_41764_(Math.min(amount, stack.m_41613_()));
        stack.m_41774_(taken.m_41613_());
        if (stack.m_41619_()) items[slot] = ItemStack.f_41583_;
        return taken;
    }

    /**
     * An empty stack gives true here, unlike Minecraft's false, and the selected and offhand slots
     * get no stacking preference.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < MAIN; i++) {
            ItemStack held = items[i];
            if (stack.m_41619_()) return true;
            if (!held.m_41619_() && ItemStack.isSameItemSameTags(held, stack)) {
                int moved = Math.min(stack.m_41613_(), held.getMaxStackSize() - held.m_41613_());
                held.m_41764_(held.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < MAIN && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }

    public void tick() {
        // Each item hears its index within its own section, as in the game.
        for (int i = 0; i < items.length; i++) {
            int inSection = i < MAIN ? i : i < OFFHAND ? i - MAIN : 0;
            if (!items[i].m_41619_()) items[i].getItem().m_6883_(items[i], player.m_9236_(), player, inSection, inSection == selected);
        }
    }
}
