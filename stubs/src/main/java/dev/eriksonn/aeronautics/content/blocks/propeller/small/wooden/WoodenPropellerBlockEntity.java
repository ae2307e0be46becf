// Stand-in of Aeronautics' WoodenPropellerBlockEntity.
package dev.eriksonn.aeronautics.content.blocks.propeller.small.wooden;

import dev.eriksonn.aeronautics.config.*;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.*;
import dev.eriksonn.aeronautics.index.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class WoodenPropellerBlockEntity extends BasePropellerBlockEntity {
    public WoodenPropellerBlockEntity(BlockPos pos, BlockState state) { super(AeroBlockEntityTypes.WOODEN_PROPELLER.get(), pos, state); }

    @Override public double getConfigThrust() { return AeroConfig.server().physics.woodenPropellerThrust.get(); }
    @Override public double getConfigAirflow() { return AeroConfig.server().physics.woodenPropellerAirflow.get(); }
    @Override public float getRadius() { return 1.5f; }
}
