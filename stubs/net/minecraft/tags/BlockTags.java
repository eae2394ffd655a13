// Stand-in for Minecraft's BlockTags: only what the tolik mod calls.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    /**
     * Holds only oak log, unlike Minecraft's logs tag.
     */
    public static final TagKey<Block> f_13106_ = new TagKey<>(new ResourceLocation("logs"), Set.of("minecraft:oak_log"));
}
