// Stand-in of Aeronautics' BasePropellerBlock.
package dev.eriksonn.aeronautics.content.blocks.propeller.small;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class BasePropellerBlock extends Block {
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);
    public static final BooleanProperty REVERSED = BooleanProperty.create("reversed");
    private final Supplier<? extends BlockEntityType<?>> type;

    public BasePropellerBlock(Supplier<? extends BlockEntityType<?>> type) { this.type = type; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, REVERSED); }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return type == null ? null : type.get().create(pos, state); }
}
