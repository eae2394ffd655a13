package com.example.tolik.item;

import net.minecraft.world.item.Item;

/**
 * Plain item traded by the drunkard and paid to the hunter.
 */
public class CatalystItem extends Item {
    /**
     * Adds no behaviour; everything comes from the given properties.
     */
    public CatalystItem(Properties properties) {
        super(properties);
    }
}
