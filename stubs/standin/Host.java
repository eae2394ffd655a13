// The stand-in's host: plays the Forge loader and the server for the tolik mod. It is not the game.
package standin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.mojang.datafixers.util.Pair;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(ForgeRegistries.SOUND_EVENTS,
            ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES,
            ForgeRegistries.MENU_TYPES, Registries.f_279569_);
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    private static MinecraftServer server;

    private Host() { }

    public static synchronized MinecraftServer boot() {
        if (server != null) return server;
        try {
            for (Class<?> c : List.of(Blocks.class, Items.class, EntityType.class)) Class.forName(c.getName(), true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = modClasses();
        try {
            for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod", e);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber's dist list and modid are not read, so every annotated class goes on
            // a bus; Forge registers a subscriber only for the dist it names.
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        // Forge fires a RegisterEvent for every registry; here only the seven keys listed in
        // REGISTRIES get one.
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) modBus.post(new RegisterEvent(key));
        modBus.post(new EntityAttributeCreationEvent());
        // These renderer events and the client setup go out in the same run that starts a server,
        // whereas Forge fires them only on the physical client.
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
        modBus.post(new FMLClientSetupEvent());
        server = startServer(registryAccess());
        return server;
    }

    public static MinecraftServer startServer(RegistryAccess registries) {
        MinecraftServer started = new MinecraftServer(registries);
        new ServerLevel(started);
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(started));
        return started;
    }

    public static RegistryAccess registryAccess() {
        RegistryAccess access = new RegistryAccess();
        Registry<DamageType> damage = access.add(new Registry<>(Registries.f_268580_), Registries.f_268580_);
        // Only these six damage types exist here; the game loads the full vanilla set from its
        // data.
        String[][] types = {{"generic_kill", "genericKill"}, {"out_of_world", "outOfWorld"}, {"fall", "fall"},
                {"generic", "generic"}, {"mob_attack", "mob"}, {"player_attack", "player"}};
        for (String[] t : types) damage.register(new ResourceLocation(t[0]), new DamageType(t[1]));
        Registry<StructureProcessorList> processors = access.add(new Registry<>(Registries.f_257011_), Registries.f_257011_);
        processors.register(new ResourceLocation("empty"), new StructureProcessorList());
        Holder<StructureProcessorList> empty = processors.m_246971_(ResourceKey.m_135785_(Registries.f_257011_, new ResourceLocation("empty")));
        Registry<StructureTemplatePool> pools = access.add(new Registry<>(Registries.f_256948_), Registries.f_256948_);
        List<Pair<StructurePoolElement, Integer>> houses = new ArrayList<>();
        houses.add(new Pair<>(StructurePoolElement.m_210531_("minecraft:village/plains/houses/plains_small_house_1", empty)
                .apply(StructureTemplatePool.Projection.RIGID), 2));
        houses.add(new Pair<>(StructurePoolElement.m_210531_("minecraft:village/plains/houses/plains_big_house_1", empty)
                .apply(StructureTemplatePool.Projection.RIGID), 1));
        // The pool gets two houses and no fallback, while the game's plains houses pool lists many
        // more elements.
        pools.register(new ResourceLocation("village/plains/houses"), new StructureTemplatePool(houses));
        return access;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) {
        return ((EntityRendererProvider<T>) RENDERERS.get(type)).create(new EntityRendererProvider.Context(LAYERS));
    }

    private static List<Class<?>> modClasses() {
        List<Class<?>> out = new ArrayList<>();
        ClassLoader loader = Host.class.getClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                List<Path> files;
                try (Stream<Path> walk = Files.walk(root)) {
                    files = walk.filter(f -> f.toString().endsWith(".class")).toList();
                }
                for (Path f : files) {
                    String name = root.relativize(f).toString().replace(File.separatorChar, '.');
                    out.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read the mod's classes", e);
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void main(String[] args) {
        MinecraftServer started = boot();
        ServerLevel level = started.overworld();
        ServerPlayer player = new ServerPlayer(level, "Dev");
        level.m_7967_(player);
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) {
            List<String> ids = new ArrayList<>();
            for (Object id : Registry.builtIn((ResourceKey) key).entries().keySet()) if (id.toString().startsWith("tolik:")) ids.add(id.toString());
            System.out.println(key.location() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        for (EntityType<?> type : RENDERERS.keySet()) {
            LivingEntity e = (LivingEntity) type.m_20615_(level);
            System.out.println("attributes " + type.getDescriptionId() + ": max health " + e.getMaxHealth() + ", speed "
                    + e.getAttributeValue(Attributes.f_22279_) + ", attack " + e.getAttributeValue(Attributes.f_22281_)
                    + "; renderer " + renderer(type).getClass().getSimpleName());
        }
        StructureTemplatePool houses = started.m_206579_().m_175515_(Registries.f_256948_).m_7745_(new ResourceLocation("village/plains/houses"));
        System.out.println("village/plains/houses: " + houses.getRawTemplates().size() + " raw elements, " + houses.getTemplates().size() + " weighted");
        System.out.println("player " + player.m_6302_() + " in the server level, " + level.players().size() + " player(s) online");
    }
}
