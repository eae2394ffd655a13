// Stand-in for Minecraft's CubeListBuilder: only what the tolik mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<Cube> cubes = new ArrayList<>();
    private int u, v;

    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth) { }

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        // Mirroring and deformation, which Minecraft's builder also records, are not kept.
        cubes.add(new Cube(u, v, x, y, z, width, height, depth));
        return this;
    }

    public List<Cube> getCubes() { return cubes; }
}
