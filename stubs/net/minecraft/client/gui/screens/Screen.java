// Stand-in for Minecraft's Screen: only what the tolik mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_ = new Font();

    protected Screen(Component title) { this.title = title; }

    /**
     * Empty in this stub; Minecraft draws the screen background here.
     */
    public void m_280273_(GuiGraphics graphics) { }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }
}
