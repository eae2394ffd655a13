// Stand-in for Minecraft's Path: only what the tolik mod calls.
package net.minecraft.world.level.pathfinder;

public class Path {
    private final boolean reached;

    public Path(boolean reached) { this.reached = reached; }

    public boolean m_77403_() { return reached; }
}
