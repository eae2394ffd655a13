/*
 * A PathfinderMob subclass whose constructor calls m_20331_(true) and whose two overrides, m_6469_
 * and m_7998_, return false whatever DamageSource, amount, vehicle or flag they are passed.
 */
package com.example.tolik.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class BelochkaEntity extends PathfinderMob {

    public BelochkaEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_20331_(true);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false; // Неуязвима
    }

    @Override
    public boolean m_7998_(Entity vehicle, boolean direct) {
        return false; // Никуда не садится
    }
}
