// Stand-in of Aeronautics' AeroBlocks.
package dev.eriksonn.aeronautics.index;

import dev.eriksonn.aeronautics.content.blocks.propeller.small.*;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.andesite.*;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.wooden.*;
import dev.simulated_team.simulated.registrate.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class AeroBlocks {
    public static final Entry<WoodenPropellerBlock> WOODEN_PROPELLER = new Entry<>("wooden_propeller", new WoodenPropellerBlock());
    public static final Entry<AndesitePropellerBlock> ANDESITE_PROPELLER = new Entry<>("andesite_propeller", new AndesitePropellerBlock());
    public static final Entry<BasePropellerBlock> SMART_PROPELLER = new Entry<>("smart_propeller", new BasePropellerBlock(null));
    private static final ResourceLocation PROPELLERS = ResourceLocation.fromNamespaceAndPath("aeronautics", "propellers");

    public static void register() {
        for (Entry<?> entry : List.of(WOODEN_PROPELLER, ANDESITE_PROPELLER, SMART_PROPELLER)) {
            BuiltInRegistries.BLOCK.register(entry.id, entry.block);
            BuiltInRegistries.ITEM.register(entry.id, new BlockItem(entry.block));
            SimulatedRegistrate.TAB_ITEMS.add(entry::asItem);
            SimulatedRegistrate.ITEM_TO_SECTION.put(entry.id, PROPELLERS);
        }
        AeroBlockEntityTypes.register();
    }

    public static final class Entry<T extends Block> implements Supplier<T> {
        private final ResourceLocation id;
        private final T block;

        Entry(String name, T block) {
            this.id = ResourceLocation.fromNamespaceAndPath("aeronautics", name);
            this.block = block;
        }

        @Override public T get() { return block; }
        public Item asItem() { return block.asItem(); }
        public ItemStack asStack() { return new ItemStack(asItem()); }
        public BlockState getDefaultState() { return block.defaultBlockState(); }
    }
}
