// Stand-in for Minecraft's RandomSource: only what the tolik mod calls. Seed it with setSeed.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public float m_188501_() { return nextFloat(); }
}
