/*
 * Declares the mod's three blocks in a deferred register, each starting from a copy of a vanilla
 * block's properties.
 */
package com.example.tolik.init;

import com.example.tolik.block.DistillerBlock;
import com.example.tolik.block.MashBarrelBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    /**
     * Every block is named under the tolik namespace; ItemInit and BlockEntityInit read these
     * entries through get().
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tolik");
    /**
     * The mash barrel keeps the copied properties unchanged and uses its own block class.
     */
    public static final RegistryObject<Block> MASH_BARREL = BLOCKS.register("mash_barrel", () -> new MashBarrelBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_)));
    /**
     * The distiller and hunter station are non-occluding, on top of the copied vanilla
     * properties.
     */
    public static final RegistryObject<Block> DISTILLER = BLOCKS.register("distiller", () -> new DistillerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50256_).m_60955_()));
    /**
     * The hunter station has no block class of its own, so it acts as a plain block with the
     * copied properties; it is placed through the HUNTER_STATION block item in ItemInit.
     */
    public static final RegistryObject<Block> HUNTER_STATION = BLOCKS.register("hunter_station", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50622_).m_60955_()));
}
