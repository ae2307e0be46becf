// Stand-in of NeoForge's DeferredRegister, for items.
package net.neoforged.neoforge.registries;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class DeferredRegister {
    public static Items createItems(String namespace) { return new Items(namespace); }

    public static class Items {
        private final String namespace;
        private final List<DeferredItem<Item>> entries = new ArrayList<>();

        private Items(String namespace) { this.namespace = namespace; }

        public DeferredItem<Item> registerSimpleItem(String name) {
            DeferredItem<Item> item = new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
            entries.add(item);
            return item;
        }

        public void register(IEventBus bus) {
            // Every RegisterEvent adds a plain Item per entry; NeoForge acts only on the item
            // registry's event.
            bus.addListener(RegisterEvent.class, event -> entries.forEach(entry -> BuiltInRegistries.ITEM.register(entry.getId(), new Item())));
        }
    }
}
