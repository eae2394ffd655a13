// Stand-in for Minecraft's ItemEntity: only what the tolik mod calls.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ItemEntity extends Entity {
    private ItemStack item;
    private int pickupDelay;
    private UUID thrower;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    public ItemStack m_32055_() { return item; }
    public void m_32045_(ItemStack stack) { this.item = stack; }
    public int getPickUpDelay() { return pickupDelay; }
    public void m_32010_(int ticks) { this.pickupDelay = ticks; }
    @Nullable public UUID getThrower() { return thrower; }
    public void m_32052_(@Nullable UUID thrower) { this.thrower = thrower; }

    @Override
    public void m_8119_() {
        if (!item.m_41619_() && item.getItem().onEntityItemUpdate(item, this)) return;
        // Only the pickup delay counts down; Minecraft also moves, merges and ages the item,
        // despawning it when its lifespan ends.
        if (pickupDelay > 0) pickupDelay--;
        if (item.m_41619_()) m_146870_();
    }
}
