// Stand-in for Minecraft's GoalSelector: only what the tolik mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void tick() {
        for (Entry e : goals) {
            if (e.running && !e.goal.m_8045_()) {
                e.running = false;
                e.goal.m_8041_();
            }
        }
        for (Entry e : goals) {
            if (!e.running && free(e) && e.goal.m_8036_()) {
                e.running = true;
                e.goal.m_8056_();
            }
        }
        for (Entry e : goals) if (e.running) e.goal.m_8037_();
    }

    /**
     * Any running goal that shares a flag blocks the candidate; Minecraft lets a goal with a lower
     * priority number replace an interruptible one.
     */
    private boolean free(Entry candidate) {
        for (Entry e : goals) {
            if (e.running && !Collections.disjoint(e.goal.getFlags(), candidate.goal.getFlags())) return false;
        }
        return true;
    }
}
