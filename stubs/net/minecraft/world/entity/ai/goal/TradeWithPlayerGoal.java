// Stand-in for Minecraft's TradeWithPlayerGoal: only what the tolik mod calls. Inert: it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.npc.AbstractVillager;

public class TradeWithPlayerGoal extends Goal {
    public TradeWithPlayerGoal(AbstractVillager mob) { }

    @Override public boolean m_8036_() { return false; }
}
