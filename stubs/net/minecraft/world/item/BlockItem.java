// Stand-in for Minecraft's BlockItem: only what the tolik mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    /**
     * The block is ignored, unlike the game.
     */
    public BlockItem(Block block, Properties properties) { super(properties); }
}
