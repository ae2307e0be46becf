// Stand-in of FML's loader bootstrap: a Java agent that weaves the mods' mixins with the real Mixin library.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.*;

/**
 * Unlike NeoForge's FMLLoader, which runs inside the mod launcher, this class is a Java agent:
 * premain boots Mixin, adds every config named in the mods.toml files on the class path, sets the
 * side, and weaves each class as the JVM loads it.
 */
public final class FMLLoader {
    public static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    // Libraries hold no mixin targets, and Mixin must not be handed its own classes.
    private static final List<String> LIBRARIES = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/", "org/", "com/google/", "net/jodah/");
    private static IMixinTransformer transformer;
    private static IConsumer<MixinEnvironment.Phase> phases;

    /** The argument names the side; without one it stays unknown. */
    public static void premain(String side, Instrumentation instrumentation) throws IOException {
        MixinBootstrap.init();
        tomlValues("[[mixins]]", "config").forEach(Mixins::addConfiguration);
        MixinEnvironment.getDefaultEnvironment().setSide(side == null ? MixinEnvironment.Side.UNKNOWN : MixinEnvironment.Side.valueOf(side.toUpperCase(Locale.ROOT)));
        phases.accept(MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Returning null leaves the bytes unchanged, so classes from the bootstrap loader,
                // redefinitions and library packages pass through unwoven.
                if (loader == null || redefined != null || LIBRARIES.stream().anyMatch(name::startsWith)) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable failure) {
                    // The JVM swallows a transformer's exceptions, so a mixin that fails to apply stops the run here.
                    failure.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    /**
     * A line reader rather than NeoForge's full TOML parser: it keeps only one-line, double-quoted
     * values under the exact header, so config = "a.mixins.json" under [[mixins]] yields
     * a.mixins.json, and key is used as a regex.
     */
    public static List<String> tomlValues(String table, String key) throws IOException {
        List<String> values = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources(MODS_TOML))) {
            String current = "";
            try (InputStream in = url.openStream()) {
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                    line = line.strip();
                    if (line.startsWith("[")) current = line;
                    else if (current.equals(table) && line.matches(key + "\\s*=\\s*\".*\"")) values.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
                }
            }
        }
        return values;
    }

    public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        private final ClassLoader loader = ClassLoader.getSystemClassLoader();

        @Override public String getName() { return "aeromodular stand-in host"; }
        @Override public boolean isValid() { return true; }
        @Override public IClassProvider getClassProvider() { return this; }
        @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
        @Override public ITransformerProvider getTransformerProvider() { return null; }
        @Override public IClassTracker getClassTracker() { return null; }
        @Override public IMixinAuditTrail getAuditTrail() { return null; }
        @Override public Collection<String> getPlatformAgents() { return List.of(); }
        @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        @Override public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
            super.offer(internal);
        }

        @Override
        public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
            super.wire(phase, phaseConsumer);
            phases = phaseConsumer;
        }

        @Override public URL[] getClassPath() { return new URL[0]; }
        @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader); }
        @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, loader); }
        @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, loader); }

        @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
        @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
            try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, readerFlags);
                return node;
            }
        }
    }

    public static final class Properties implements IGlobalPropertyService {
        private final Map<IPropertyKey, Object> values = new HashMap<>();

        private record Key(String name) implements IPropertyKey {}

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
        @Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
        @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }
        @Override public String getPropertyString(IPropertyKey key, String defaultValue) { return values.containsKey(key) ? String.valueOf(values.get(key)) : defaultValue; }
    }
}
