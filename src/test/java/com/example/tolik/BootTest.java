/*
 * Boots the game once and checks that every entry of the seven deferred registers TolikMod
 * attaches is filled. It also checks that their total matches the expected per-register counts and
 * that four entities get their expected attribute values.
 */
package com.example.tolik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tolik.init.BlockEntityInit;
import com.example.tolik.init.BlockInit;
import com.example.tolik.init.CreativeTabInit;
import com.example.tolik.init.EntityInit;
import com.example.tolik.init.ItemInit;
import com.example.tolik.init.MenuInit;
import com.example.tolik.init.SoundInit;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class BootTest {
    @Test
    void bootFillsTheSevenRegistersAndGivesTheEntitiesTheirAttributes() {
        ServerLevel level = Game.level();
        for (DeferredRegister<?> register : List.of(BlockInit.BLOCKS, ItemInit.ITEMS, BlockEntityInit.BLOCK_ENTITIES,
                EntityInit.ENTITIES, MenuInit.MENUS, SoundInit.SOUNDS, CreativeTabInit.TABS)) {
            // The id is the failure message, so it names any entry left unfilled.
            for (RegistryObject<?> object : register.getEntries()) assertTrue(object.isPresent(), object.getId().toString());
        }
        // Counts per register, in list order: 3 blocks, 18 items, 2 block entities, 4 entities, 1
        // menu, 6 sounds and 1 tab, 35 in all. Adding or removing a registration must change this
        // sum.
        assertEquals(3 + 18 + 2 + 4 + 1 + 6 + 1, List.of(BlockInit.BLOCKS, ItemInit.ITEMS, BlockEntityInit.BLOCK_ENTITIES,
                EntityInit.ENTITIES, MenuInit.MENUS, SoundInit.SOUNDS, CreativeTabInit.TABS).stream().mapToInt(r -> r.getEntries().size()).sum());

        LivingEntity hunter = EntityInit.HUNTER.get().m_20615_(level);
        // These expected values must change along with the entity's attribute setup.
        assertEquals(30.0, hunter.getMaxHealth());
        assertEquals(2.0, hunter.getAttributeValue(Attributes.f_22281_));
        assertEquals(0.35, hunter.getAttributeValue(Attributes.f_22279_));
        LivingEntity drunkard = EntityInit.DRUNKARD.get().m_20615_(level);
        // The drunkard's current health is checked, which a freshly created entity holds at its
        // maximum.
        assertEquals(20.0, drunkard.getHealth());
        assertEquals(0.25, drunkard.getAttributeValue(Attributes.f_22279_));
        // f_22279_ differs by entity: 0.25 for the drunkard, 0.3 for Tolik, 0.35 for the hunter
        // and 0.4 for Belochka.
        assertEquals(0.3, EntityInit.TOLIK.get().m_20615_(level).getAttributeValue(Attributes.f_22279_));
        assertEquals(0.4, EntityInit.BELOCHKA.get().m_20615_(level).getAttributeValue(Attributes.f_22279_));
    }
}
