// Stand-in of Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.*;

import java.util.*;

import net.minecraft.server.packs.resources.*;
import net.neoforged.fml.*;

public final class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    /**
     * Reads each mod's en_us.json once; the game loads the selected locale and reloads it.
     */
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (String mod : ModList.get().getModIds()) {
                JsonObject lang = ResourceManager.json("assets/" + mod + "/lang/en_us.json");
                if (lang != null) lang.entrySet().forEach(e -> instance.strings.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return instance;
    }

    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
}
