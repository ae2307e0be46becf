// Stand-in of Aeronautics' WoodenPropellerBlock.
package dev.eriksonn.aeronautics.content.blocks.propeller.small.wooden;

import dev.eriksonn.aeronautics.content.blocks.propeller.small.*;
import dev.eriksonn.aeronautics.index.*;

public class WoodenPropellerBlock extends BasePropellerBlock {
    public WoodenPropellerBlock() { super(AeroBlockEntityTypes.WOODEN_PROPELLER); }
}
