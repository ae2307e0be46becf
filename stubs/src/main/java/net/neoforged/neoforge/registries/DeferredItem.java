// Stand-in of NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class DeferredItem<T extends Item> implements Supplier<T> {
    private final ResourceLocation id;

    public DeferredItem(ResourceLocation id) { this.id = id; }

    @SuppressWarnings("unchecked")
    @Override public T get() { return (T) Objects.requireNonNull(BuiltInRegistries.ITEM.get(id), () -> "Not registered yet: " + id); }

    public ResourceLocation getId() { return id; }
    public ItemStack toStack() { return new ItemStack(get()); }
}
