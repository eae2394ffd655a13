/*
 * Turns a spoiled mash bucket lying as an item entity back into MASH_BUCKET with the same count,
 * after 40 consecutive updates in which m_20069_() is true.
 */
package com.example.tolik.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SpoiledMashBucketItem extends Item {
    public SpoiledMashBucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, net.minecraft.world.entity.item.ItemEntity entity) {
        if (!entity.m_9236_().f_46443_) {
            if (entity.m_20069_()) {
                // The counter lives in the entity's persistent data, not the stack's tag, so it
                // belongs to this item entity alone.
                net.minecraft.nbt.CompoundTag tag = entity.getPersistentData();
                int washTime = tag.m_128451_("WashTime");
                
                washTime++;
                
                // Counts 1 to 39 are stored and the 40th consecutive update swaps the item, while
                // any update with m_20069_() false resets the count to 0.
                if (washTime >= 40) { // 2 секунды в воде
                    // Превращаем в чистое ведро
                    entity.m_32045_(new ItemStack(com.example.tolik.init.ItemInit.MASH_BUCKET.get(), stack.m_41613_()));
                    entity.m_9236_().m_5594_(null, entity.m_20183_(), net.minecraft.sounds.SoundEvents.f_11778_, net.minecraft.sounds.SoundSource.BLOCKS, 1f, 1f);
                } else {
                    tag.m_128405_("WashTime", washTime);
                }
            } else {
                // Если вышли из воды, сбрасываем таймер
                entity.getPersistentData().m_128405_("WashTime", 0);
            }
        }
        return false;
    }
}
