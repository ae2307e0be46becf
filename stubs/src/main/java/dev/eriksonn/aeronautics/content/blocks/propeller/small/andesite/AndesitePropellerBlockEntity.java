// Stand-in of Aeronautics' AndesitePropellerBlockEntity.
package dev.eriksonn.aeronautics.content.blocks.propeller.small.andesite;

import dev.eriksonn.aeronautics.config.*;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.*;
import dev.eriksonn.aeronautics.index.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class AndesitePropellerBlockEntity extends BasePropellerBlockEntity {
    public AndesitePropellerBlockEntity(BlockPos pos, BlockState state) { super(AeroBlockEntityTypes.ANDESITE_PROPELLER.get(), pos, state); }

    @Override public double getConfigThrust() { return AeroConfig.server().physics.andesitePropellerThrust.get(); }
    @Override public double getConfigAirflow() { return AeroConfig.server().physics.andesitePropellerAirflow.get(); }
    @Override public float getRadius() { return 1.0f; }
}
