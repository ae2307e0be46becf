// Stand-in of Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    /**
     * Leaves path slashes; the game replaces them with dots.
     */
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
}
