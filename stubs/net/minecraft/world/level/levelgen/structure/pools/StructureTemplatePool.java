// Stand-in for Minecraft's StructureTemplatePool: only what the tolik mod calls.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

public class StructureTemplatePool {
    private final List<Pair<StructurePoolElement, Integer>> rawTemplates;
    private final ObjectArrayList<StructurePoolElement> templates = new ObjectArrayList<>();

    /**
     * Takes no fallback pool, unlike Minecraft, whose constructor needs a holder for one before
     * the element list.
     */
    public StructureTemplatePool(List<Pair<StructurePoolElement, Integer>> rawTemplates) {
        this.rawTemplates = List.copyOf(rawTemplates);
        for (Pair<StructurePoolElement, Integer> p : rawTemplates) {
            for (int i = 0; i < p.getSecond(); i++) templates.add(p.getFirst());
        }
    }

    public List<Pair<StructurePoolElement, Integer>> getRawTemplates() { return rawTemplates; }
    public List<StructurePoolElement> getTemplates() { return templates; }

    public enum Projection { TERRAIN_MATCHING, RIGID }
}
