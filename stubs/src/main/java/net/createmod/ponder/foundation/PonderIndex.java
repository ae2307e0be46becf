// Stand-in of Ponder's PonderIndex.
package net.createmod.ponder.foundation;

import java.util.*;

import net.createmod.ponder.api.registration.*;
import net.minecraft.resources.*;

public final class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    public static final Map<ResourceLocation, String> SHARED_TEXT = new HashMap<>();
    public static final Map<ResourceLocation, List<PonderScene>> SCENES = new LinkedHashMap<>();

    public static void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }

    public static void registerAll() {
        List<PonderStoryBoardEntry> entries = new ArrayList<>();
        for (PonderPlugin plugin : PLUGINS) {
            plugin.registerSharedText((key, text) -> SHARED_TEXT.put(ResourceLocation.fromNamespaceAndPath(plugin.getModId(), key), text));
            plugin.registerScenes(new PonderSceneRegistrationHelper<>(plugin.getModId(), entries));
        }
        for (PonderStoryBoardEntry entry : entries) {
            // Every storyboard runs here at registration, so a missing schematic or a board error
            // throws now; Ponder compiles scenes only when they are shown.
            PonderScene scene = entry.compile();
            SCENES.computeIfAbsent(scene.component, component -> new ArrayList<>()).add(scene);
        }
        SCENES.values().forEach(PonderIndex::order);
    }

    /** A scene goes after every present scene linked to come before it; links to absent scenes are ignored. */
    private static void order(List<PonderScene> scenes) {
        List<PonderScene> left = new ArrayList<>(scenes);
        scenes.clear();
        while (!left.isEmpty()) {
            PonderScene next = left.stream().filter(scene -> left.stream().noneMatch(other -> other != scene
                    && (other.entry.before.contains(scene.id) || scene.entry.after.contains(other.id))))
                .findFirst().orElseThrow(() -> new IllegalStateException("Scene order links form a cycle"));
            left.remove(next);
            scenes.add(next);
        }
    }
}
