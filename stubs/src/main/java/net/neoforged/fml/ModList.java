// Stand-in of NeoForge's ModList.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
    private static ModList instance;
    private final List<String> ids;

    public ModList(List<String> ids) { this.ids = List.copyOf(ids); }

    public static ModList get() { return instance; }
    static void set(ModList list) { instance = list; }

    public boolean isLoaded(String id) { return ids.contains(id); }
    public List<String> getModIds() { return ids; }
}
