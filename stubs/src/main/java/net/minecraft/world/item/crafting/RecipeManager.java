// Stand-in of Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public class RecipeManager {
    private static final JsonObject FALSE = JsonParser.parseString("{\"type\":\"neoforge:false\"}").getAsJsonObject();

    /**
     * Returns raw classpath JSON and throws for unregistered results; the game looks up loaded
     * recipes.
     */
    public Optional<JsonObject> byKey(ResourceLocation id) {
        JsonObject recipe = ResourceManager.json("data/" + id.namespace() + "/recipe/" + id.path() + ".json");
        if (recipe == null || recipe.has("neoforge:conditions") && recipe.getAsJsonArray("neoforge:conditions").contains(FALSE))
            return Optional.empty();
        ResourceLocation result = ResourceLocation.parse(recipe.getAsJsonObject("result").get("id").getAsString());
        if (BuiltInRegistries.ITEM.get(result) == null)
            throw new IllegalStateException("Recipe " + id + " makes unregistered item " + result);
        return Optional.of(recipe);
    }
}
