// Stand-in of Minecraft's Block.
package net.minecraft.world.level.block;

import com.google.gson.*;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class Block {
    public static final int UPDATE_ALL = 3;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new ConcurrentHashMap<>();
    private final BlockState defaultState;

    public Block() {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        for (Property<?> property : builder.properties) values.put(property, property.getPossibleValues().get(0));
        defaultState = withValues(values);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    /**
     * Creates states on demand; the game builds every combination up front.
     */
    public BlockState withValues(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Map.copyOf(values), copy -> new BlockState(this, copy));
    }

    public final BlockState defaultBlockState() { return defaultState; }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }

    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    /**
     * Leaves path slashes; the game replaces them with dots.
     */
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.namespace() + "." + id.path();
    }

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }

    /**
     * Reads the loot table JSON directly, treating each condition as a block-state property check
     * and each function as a fixed set count; every matching entry drops, with no randomness,
     * unlike the game's loot system.
     */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        JsonObject table = ResourceManager.json("data/" + id.namespace() + "/loot_table/blocks/" + id.path() + ".json");
        List<ItemStack> drops = new ArrayList<>();
        if (table == null) return drops;
        for (JsonElement poolElement : table.getAsJsonArray("pools")) {
            JsonObject pool = poolElement.getAsJsonObject();
            if (!matches(pool, state)) continue;
            for (int roll = 0; roll < pool.get("rolls").getAsInt(); roll++)
                for (JsonElement entryElement : pool.getAsJsonArray("entries")) {
                    JsonObject entry = entryElement.getAsJsonObject();
                    if (!matches(entry, state)) continue;
                    ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString())));
                    if (entry.has("functions"))
                        for (JsonElement function : entry.getAsJsonArray("functions"))
                            if (matches(function.getAsJsonObject(), state)) stack.setCount(function.getAsJsonObject().get("count").getAsInt());
                    drops.add(stack);
                }
        }
        return drops;
    }

    private static boolean matches(JsonObject holder, BlockState state) {
        if (!holder.has("conditions")) return true;
        for (JsonElement condition : holder.getAsJsonArray("conditions"))
            for (var wanted : condition.getAsJsonObject().getAsJsonObject("properties").entrySet()) {
                String value = state.getValues().entrySet().stream().filter(e -> e.getKey().getName().equals(wanted.getKey()))
                    .map(e -> Property.getName(e.getValue())).findFirst().orElse(null);
                if (value == null) return false;
                if (wanted.getValue().isJsonPrimitive()) {
                    if (!wanted.getValue().getAsString().equals(value)) return false;
                    continue;
                }
                JsonObject range = wanted.getValue().getAsJsonObject();
                int number = Integer.parseInt(value);
                if (range.has("min") && number < range.get("min").getAsInt() || range.has("max") && number > range.get("max").getAsInt()) return false;
            }
        return true;
    }
}
