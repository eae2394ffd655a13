// Stand-in for Minecraft's GuiGraphics: only what the tolik mod calls. Every draw call is recorded as a line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        calls.add("blit " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        calls.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        calls.add("text " + text.getString() + " " + x + " " + y + " " + Integer.toHexString(color));
        // Advance is guessed at six pixels per character, not measured with the font as Minecraft
        // does.
        return x + text.getString().length() * 6;
    }
}
