// Stand-in for Minecraft's Villager: only what the tolik mod calls.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private VillagerData villagerData = new VillagerData(VillagerProfession.f_35585_);

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public VillagerData m_7141_() { return villagerData; }
    public void m_34375_(VillagerData data) { this.villagerData = data; }

    /**
     * Adds no offers; Minecraft fills them from the profession's trade lists.
     */
    @Override protected void m_7604_() { }

    @Override protected void m_8058_(MerchantOffer offer) { }

    @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return null; }
}
