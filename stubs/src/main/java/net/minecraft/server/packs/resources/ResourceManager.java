// Stand-in of Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;

/**
 * Reads the classpath directly, not the game's loaded resource packs.
 */
public final class ResourceManager {
    public static URL find(String path) { return ResourceManager.class.getClassLoader().getResource(path); }

    public static JsonObject json(String path) {
        URL url = find(path);
        if (url == null) return null;
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
