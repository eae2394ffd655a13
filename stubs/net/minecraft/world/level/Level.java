// Stand-in for Minecraft's Level (with LevelReader, LevelWriter, LevelAccessor and EntityGetter members): only what the tolik mod calls.
package net.minecraft.world.level;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final RegistryAccess registryAccess;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private long dayTime;
    private long gameTime;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Map.Entry<Entity, Byte>> entityEvents = new ArrayList<>();

    public Level(boolean clientSide, RegistryAccess registryAccess) {
        this.f_46443_ = clientSide;
        this.registryAccess = registryAccess;
    }

    @SuppressWarnings("unchecked")
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.f_19797_++;
            e.m_8119_();
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(be.getBlockPos());
            if (blockEntities.get(be.getBlockPos()) != be || !(state.m_60734_() instanceof EntityBlock block)) continue;
            BlockEntityTicker<BlockEntity> ticker = block.m_142354_(this, state, (BlockEntityType<BlockEntity>) be.getType());
            if (ticker != null) ticker.m_155252_(this, be.getBlockPos(), state, be);
        }
        gameTime++;
        dayTime++;
    }

    public void setDayTime(long time) { this.dayTime = time; }
    public void setGameTime(long time) { this.gameTime = time; }
    public long m_46467_() { return gameTime; }
    /**
     * Day is half of each 24000-tick cycle here, whereas Minecraft judges it by sky darkness and
     * the dimension.
     */
    public boolean m_46461_() { return dayTime % 24000 < 12000; }
    public boolean m_5776_() { return f_46443_; }
    /**
     * A fixed floor here; Minecraft takes it from the dimension type.
     */
    public int m_141937_() { return -64; }
    /**
     * Every position counts as loaded in this stub, unlike Minecraft, which checks the chunk.
     */
    public boolean m_46749_(BlockPos pos) { return true; }
    public RegistryAccess m_9598_() { return registryAccess; }
    @Nullable public MinecraftServer m_7654_() { return null; }

    public DamageSource damageSource(String typeId, @Nullable Entity attacker) {
        return new DamageSource(registryAccess.m_175515_(Registries.f_268580_)
                .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(typeId))), attacker, attacker);
    }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).isAir(); }

    /**
     * The flags are ignored, and no neighbour updates or placement and removal callbacks run here,
     * unlike Minecraft; only a change of block replaces the block entity.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity oldEntity = blockEntities.remove(pos);
            if (oldEntity != null) oldEntity.invalidateCaps();
            if (state.m_60734_() instanceof EntityBlock block) {
                BlockEntity be = block.m_142194_(pos, state);
                if (be != null) {
                    be.setLevel(this);
                    blockEntities.put(pos, be);
                }
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.AIR.m_49966_(), 3); }

    /**
     * The dropBlock argument is ignored, so nothing drops and no break effects play, unlike
     * Minecraft.
     */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        if (m_46859_(pos)) return false;
        return m_7471_(pos, false);
    }

    public boolean m_7967_(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p) out.add(p);
        return out;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (clazz.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(area) && filter.test(clazz.cast(e))) out.add(clazz.cast(e));
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB area) { return m_6443_(clazz, area, e -> true); }

    @Nullable public Player m_45924_(double x, double y, double z, double distance, boolean creativePlayers) {
        Player best = null;
        double bestDist = 0;
        for (Player p : players()) {
            double d = p.m_20275_(x, y, z);
            if (creativePlayers && p.m_7500_() || distance >= 0 && d >= distance * distance) continue;
            if (best == null || d < bestDist) {
                best = p;
                bestDist = d;
            }
        }
        return best;
    }

    @Nullable public Player m_46003_(UUID uuid) {
        for (Player p : players()) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    /**
     * Sounds are only recorded in the list here; nothing is sent to players as Minecraft does.
     */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7605_(Entity entity, byte eventId) { entityEvents.add(new AbstractMap.SimpleEntry<>(entity, eventId)); }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
