// Stand-in of Aeronautics' AeroBlockEntityTypes.
package dev.eriksonn.aeronautics.index;

import dev.eriksonn.aeronautics.content.blocks.propeller.small.andesite.*;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.wooden.*;

import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;

public final class AeroBlockEntityTypes {
    private static final BlockEntityType<AndesitePropellerBlockEntity> ANDESITE = new BlockEntityType<>(AndesitePropellerBlockEntity::new);
    private static final BlockEntityType<WoodenPropellerBlockEntity> WOODEN = new BlockEntityType<>(WoodenPropellerBlockEntity::new);
    public static final Supplier<BlockEntityType<AndesitePropellerBlockEntity>> ANDESITE_PROPELLER = () -> ANDESITE;
    public static final Supplier<BlockEntityType<WoodenPropellerBlockEntity>> WOODEN_PROPELLER = () -> WOODEN;

    static void register() {
        BuiltInRegistries.BLOCK_ENTITY_TYPE.register(ResourceLocation.fromNamespaceAndPath("aeronautics", "andesite_propeller"), ANDESITE);
        BuiltInRegistries.BLOCK_ENTITY_TYPE.register(ResourceLocation.fromNamespaceAndPath("aeronautics", "wooden_propeller"), WOODEN);
    }
}
