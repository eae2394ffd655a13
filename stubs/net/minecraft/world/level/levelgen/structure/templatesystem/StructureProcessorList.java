// Stand-in for Minecraft's StructureProcessorList: only what the tolik mod calls (an empty list of processors).
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureProcessorList { }
