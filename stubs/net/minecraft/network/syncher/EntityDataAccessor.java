// Stand-in for Minecraft's EntityDataAccessor: only what the tolik mod calls.
package net.minecraft.network.syncher;

/**
 * Equality is by identity here; Minecraft's accessor compares ids.
 */
public class EntityDataAccessor<T> {
    final int id;
    final EntityDataSerializer<T> serializer;

    EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }
}
