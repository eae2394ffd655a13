// Stand-in for Minecraft's StateDefinition: only what the tolik mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
    public static class Builder<O, S> {
        final List<Property<?>> properties = new ArrayList<>();

        /**
         * No check is made here, unlike Minecraft, whose builder rejects a second property with a
         * name already added.
         */
        public Builder<O, S> m_61104_(Property<?>... props) {
            properties.addAll(Arrays.asList(props));
            return this;
        }
    }
}
