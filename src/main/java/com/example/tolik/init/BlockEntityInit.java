/*
 * Registers two block entity types under the tolik namespace, each tying a block entity
 * constructor to the single block that may host it.
 */
package com.example.tolik.init;

import com.example.tolik.block.entity.DistillerBlockEntity;
import com.example.tolik.block.entity.MashBarrelBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "tolik");

    /**
     * BlockInit.MASH_BARREL.get() runs inside the supplier, so the block is resolved during
     * registration, after the block registry is filled.
     */
    public static final RegistryObject<BlockEntityType<MashBarrelBlockEntity>> MASH_BARREL_BE =
            BLOCK_ENTITIES.register("mash_barrel_be", () ->
                    BlockEntityType.Builder.m_155273_(MashBarrelBlockEntity::new, BlockInit.MASH_BARREL.get()).m_58966_(null));

    /**
     * Valid only on the distiller block, the same block that ModEvents places above the base
     * block.
     */
    public static final RegistryObject<BlockEntityType<DistillerBlockEntity>> DISTILLER_BE =
            BLOCK_ENTITIES.register("distiller_be", () -> BlockEntityType.Builder.m_155273_(
                    DistillerBlockEntity::new, BlockInit.DISTILLER.get()).m_58966_(null));
}
