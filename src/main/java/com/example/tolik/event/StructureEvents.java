/*
 * Adds a custom village building, the template at tolik:drunkard_hut, to the plains village house
 * pool each time a server is about to start. The handler fetches the template-pool and
 * processor-list registries from the server's registry access. addBuildingToPool then builds one
 * rigid single-template piece and injects it by reflection into two internal lists of the pool.
 * The expanded list gets the piece repeated weight times, and the weighted list gets one pair
 * carrying the weight. Any reflection failure is printed and ignored.
 */
package com.example.tolik.event;

import com.mojang.datafixers.util.Pair;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge bus, which is where ServerAboutToStartEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "tolik", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StructureEvents {

    /**
     * The piece is created from the string form of this location, tolik:drunkard_hut.
     */
    private static final ResourceLocation DRUNKARD_HUT = new ResourceLocation("tolik", "drunkard_hut");

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        MinecraftServer server = event.getServer();
        // If a registry is absent, orElseThrow throws NoSuchElementException out of the handler
        // instead of skipping the injection.
        Registry<StructureTemplatePool> templatePoolRegistry = server.m_206579_()
                .m_6632_(Registries.f_256948_).orElseThrow();
        Registry<StructureProcessorList> processorListRegistry = server.m_206579_()
                .m_6632_(Registries.f_257011_).orElseThrow();

        // A weight of 50 puts fifty copies of the piece in the expanded list and one pair holding
        // 50 in the weighted list.
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("minecraft:village/plains/houses"),
                DRUNKARD_HUT, 50);
    }

    /**
     * The processor-list registry is needed only to resolve minecraft:empty. With a weight of zero
     * or less, the loop adds no copies but a pair with that weight is still added.
     */
    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry,
                                          Registry<StructureProcessorList> processorListRegistry,
                                          ResourceLocation poolRL,
                                          ResourceLocation nbtPieceRL,
                                          int weight) {
        // This holder is the processor list the new piece carries.
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_246971_(
                ResourceKey.m_135785_(Registries.f_257011_,
                        new ResourceLocation("minecraft", "empty")));

        // The pool is looked up by location; if it is missing the result is null and the method
        // leaves the pool untouched.
        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);
        if (pool == null) return;

        // The factory yields a function from projection to element; applying RIGID gives the one
        // piece object that goes into both lists.
        var piece = SinglePoolElement.m_210531_(nbtPieceRL.toString(), emptyProcessorList)
                .apply(StructureTemplatePool.Projection.RIGID);

        try {
            Field templatesField = null;
            Field rawTemplatesField = null;

            // Поиск полей по типу
            for (Field field : StructureTemplatePool.class.getDeclaredFields()) {
                // Fields are picked by declared type, not name: a field typed exactly List becomes
                // the weighted pair list, and a type name containing ObjectArrayList marks the
                // expanded list. If several fields match, the last one seen wins.
                if (field.getType() == List.class) rawTemplatesField = field;
                if (field.getType().getName().contains("ObjectArrayList")) templatesField = field;
            }

            // If either field was not found, nothing is changed and nothing is reported.
            if (templatesField != null && rawTemplatesField != null) {
                templatesField.setAccessible(true);
                rawTemplatesField.setAccessible(true);

                // 1. Обработка основного списка templates
                if (templatesField.get(pool) instanceof List<?> templates) {
                    // The cast is unchecked; only List itself was tested, so the element type is
                    // assumed.
                    List<StructurePoolElement> templatesList = (List<StructurePoolElement>) templates;
                    // The expanded list is modified in place, so it must accept additions; with
                    // weight 50 it gains 50 references to the same piece.
                    for (int i = 0; i < weight; i++) {
                        templatesList.add(piece);
                    }
                }

                // 2. Обработка rawTemplates
                if (rawTemplatesField.get(pool) instanceof List<?> rawTemplates) {
                    // Raw template это Pair<StructurePoolElement, Integer>
                    List<Pair<StructurePoolElement, Integer>> rawList = (List<Pair<StructurePoolElement, Integer>>) rawTemplates;
                    // Копируем список, так как текущий может быть неизменяемым (immutable)
                    List<Pair<StructurePoolElement, Integer>> newList = new ArrayList<>(rawList);
                    newList.add(new Pair<>(piece, weight));
                    // The field now points at the new mutable list, which holds the old pairs plus
                    // the new one.
                    rawTemplatesField.set(pool, newList);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed. If the second step fails after the first
            // succeeded, the expanded list keeps its added copies.
            e.printStackTrace();
        }
    }
}
