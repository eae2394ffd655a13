// Stand-in for Minecraft's Blocks: only what the tolik mod calls, plus air, a log and wheat for the world.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = reg("air", new Block(Properties.of().air()));
    /**
     * Barrel, campfire, cauldron and jukebox carry no block entity or behaviour of their own here,
     * unlike Minecraft's.
     */
    public static final Block f_50618_ = reg("barrel", new Block(Properties.of()));
    public static final Block f_50076_ = reg("bricks", new Block(Properties.of()));
    public static final Block f_50683_ = reg("campfire", new Block(Properties.of().m_60955_()));
    public static final Block f_50256_ = reg("cauldron", new Block(Properties.of().m_60955_()));
    public static final Block f_50622_ = reg("fletching_table", new Block(Properties.of()));
    public static final Block f_50131_ = reg("jukebox", new JukeboxBlock(Properties.of()));
    public static final Block OAK_LOG = reg("oak_log", new Block(Properties.of()));
    public static final Block WHEAT = reg("wheat", new CropBlock(Properties.of().m_60955_()));

    private static Block reg(String id, Block block) {
        return Registry.builtIn(ForgeRegistries.BLOCKS).register(new ResourceLocation(id), block);
    }
}
