// Stand-in of NeoForge's mod loading, and the two starts.
package net.neoforged.fml;

import dev.engine_room.flywheel.lib.visualization.*;
import dev.eriksonn.aeronautics.index.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import mezz.jei.library.*;

import net.createmod.ponder.foundation.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.registries.*;
import net.minecraft.gametest.framework.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    private static final List<String> HOST_MODS = List.of("minecraft", "neoforge", "aeronautics", "simulated", "create", "flywheel", "ponder", "jei");
    private static final List<Class<?>> MOD_CLASSES = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        boolean client = args[0].equals("client");
        load(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, List.of(args).contains("prop_blur"));
        if (!client) System.exit(GameTestServer.runTests(MOD_CLASSES) == 0 ? 0 : 1);
        printInstalled();
    }

    public static List<Class<?>> getModClasses() { return MOD_CLASSES; }

    public static void load(Dist dist, boolean propBlur) throws Exception {
        List<String> ids = new ArrayList<>(FMLLoader.tomlValues("[[mods]]", "modId"));
        ids.addAll(HOST_MODS);
        if (propBlur) ids.add("prop_blur");
        ModList.set(new ModList(ids));
        IEventBus modBus = BusBuilder.builder().build();
        AeroBlocks.register();
        scan();
        for (Class<?> type : MOD_CLASSES)
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(modBus);
        for (Class<?> type : MOD_CLASSES) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist))
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
        }
        // Posted once; NeoForge posts one RegisterEvent per registry.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        if (!dist.isClient()) return;
        modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
        JeiRuntime.start(MOD_CLASSES);
        PonderIndex.registerAll();
    }

    private static void printInstalled() {
        String mod = ModList.get().getModIds().get(0);
        for (Item item : BuiltInRegistries.ITEM.values()) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            if (id.namespace().equals(mod)) System.out.println("item " + id + " \"" + item.getDefaultInstance().getHoverName().getString() + "\"");
        }
        BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).forEach((type, renderer) ->
            System.out.println("renderer " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type) + " " + renderer.getClass().getName()));
        SimpleBlockEntityVisualizer.FACTORIES.keySet().forEach(type -> System.out.println("visualizer " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
        PonderIndex.SCENES.forEach((component, scenes) -> scenes.forEach(scene -> System.out.println("storyboard " + component + " " + scene.id)));
        JeiRuntime.get().extras.forEach(stack -> System.out.println("jei extra " + stack.getItem()));
        JeiRuntime.get().hidden.forEach(stack -> System.out.println("jei hidden " + stack.getItem()));
    }

    private static void scan() throws Exception {
        List<String> mixinPackages = new ArrayList<>();
        for (String config : FMLLoader.tomlValues("[[mixins]]", "config"))
            mixinPackages.add(ResourceManager.json(config).get("package").getAsString() + ".");
        URL toml = ClassLoader.getSystemResource(FMLLoader.MODS_TOML);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                // Mixin classes are skipped, unlike NeoForge, which applies them to game classes.
                if (mixinPackages.stream().noneMatch(name::startsWith))
                    MOD_CLASSES.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
            }
        }
    }
}
