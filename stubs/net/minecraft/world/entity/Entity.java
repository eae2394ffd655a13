// Stand-in for Minecraft's Entity (with Forge's persistent data): only what the tolik mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = new RandomSource();
    public int f_19797_;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private RemovalReason removalReason;
    private boolean invulnerable, inWater, sprinting, shiftKeyDown;
    private Pose pose = Pose.STANDING;
    private CompoundTag persistentData;
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected void m_8097_() { }

    /**
     * Empty here; Minecraft's base tick handles fire, water, portals and more.
     */
    public void m_8119_() { }

    public void m_7380_(CompoundTag tag) { }

    public void m_7378_(CompoundTag tag) { }

    protected void m_7355_(BlockPos pos, BlockState state) { }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public String m_6302_() { return uuid.toString(); }
    public Component m_5446_() { return Component.m_237115_(type.getDescriptionId()); }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274446_(m_20182_()); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public void setYRot(float yRot) { this.yRot = yRot; }
    public Direction m_6350_() { return Direction.fromYRot(yRot); }

    /**
     * Ignores pitch, so the vector is always level, unlike Minecraft.
     */
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw), 0, Math.cos(yaw));
    }

    public float getBbWidth() { return type.getWidth(); }
    public float m_20206_() { return type.getHeight(); }
    protected float getEyeHeight() { return m_20206_() * 0.85f; }
    public double m_20188_() { return y + getEyeHeight(); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    public AABB m_20191_() {
        double w = getBbWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }

    /**
     * Samples every 0.05 blocks and stops at the first non-air block with face UP, ignoring
     * partialTicks and includeFluids, unlike Minecraft's exact clip against block shapes.
     */
    public HitResult m_19907_(double distance, float partialTicks, boolean includeFluids) {
        Vec3 eye = m_146892_(), look = m_20154_();
        for (double d = 0; d <= distance; d += 0.05) {
            BlockPos pos = BlockPos.m_274446_(eye.m_82549_(look.m_82490_(d)));
            if (!level.m_46859_(pos)) return new BlockHitResult(pos, Direction.UP, false);
        }
        return new BlockHitResult(BlockPos.m_274446_(eye.m_82549_(look.m_82490_(distance))), Direction.UP, true);
    }

    public boolean m_20069_() { return inWater; }
    public void setInWater(boolean inWater) { this.inWater = inWater; }
    public boolean m_20142_() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean m_6047_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public Pose getPose() { return pose; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    public boolean isInvulnerable() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    /**
     * Always succeeds and only records the vehicle; Minecraft checks the pair and adds the
     * passenger.
     */
    public boolean m_7998_(Entity vehicle, boolean force) {
        this.vehicle = vehicle;
        return true;
    }

    public Entity getVehicle() { return vehicle; }

    /**
     * Lacks Minecraft's creative-attacker and fire-immunity cases.
     */
    public boolean isInvulnerableTo(DamageSource source) {
        return m_213877_() || invulnerable && !source.m_269533_(DamageTypeTags.f_268738_);
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_6074_() { m_142687_(RemovalReason.KILLED); }

    public boolean m_6084_() { return !m_213877_(); }
    public boolean m_213877_() { return removalReason != null; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        level.removeEntity(this);
    }

    /**
     * Always uses the neutral source; Minecraft asks the entity's own source and skips silent
     * entities.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public enum RemovalReason { KILLED, DISCARDED }
}
