// Stand-in of Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public final class BlockEntityType<T extends BlockEntity> {
    private final BiFunction<BlockPos, BlockState, T> factory;

    public BlockEntityType(BiFunction<BlockPos, BlockState, T> factory) { this.factory = factory; }

    public T create(BlockPos pos, BlockState state) { return factory.apply(pos, state); }
}
