// Stand-in for Minecraft's DamageSource: only what the tolik mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    @Nullable public Entity m_7639_() { return causingEntity; }
    @Nullable public Entity getDirectEntity() { return directEntity; }
    public String m_19385_() { return type.value().msgId(); }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return type instanceof Holder.Reference<DamageType> ref && tag.contains(ref.key().location());
    }

    /**
     * Always the plain message naming only the victim; Minecraft adds killer and item variants
     * when present.
     */
    public Component m_6157_(LivingEntity killed) {
        return Component.m_237110_("death.attack." + m_19385_(), killed.m_5446_());
    }
}
