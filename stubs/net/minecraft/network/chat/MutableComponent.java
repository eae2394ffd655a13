// Stand-in for Minecraft's MutableComponent: only what the tolik mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        style.addAll(Arrays.asList(formats));
        return this;
    }

    public String getKey() { return args == null ? null : text; }
    public Object[] getArgs() { return args == null ? new Object[0] : args; }
    public List<ChatFormatting> getStyle() { return style; }

    /**
     * No translation happens here: a translatable gives its key, plus its arguments in brackets
     * when any exist.
     */
    @Override public String getString() {
        return args == null || args.length == 0 ? text : text + Arrays.toString(args);
    }

    @Override public String toString() { return getString(); }
}
