// Stand-in for Minecraft's Commands: only what the tolik mod calls. Commands are recorded, not run.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    public final List<String> executed = new ArrayList<>();

    public int m_230957_(CommandSourceStack source, String command) {
        executed.add(command.startsWith("/") ? command.substring(1) : command);
        // Always 1 here, even where Minecraft's command would fail.
        return 1;
    }
}
