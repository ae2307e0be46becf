// Stand-in of Aeronautics' AndesitePropellerBlock.
package dev.eriksonn.aeronautics.content.blocks.propeller.small.andesite;

import dev.eriksonn.aeronautics.content.blocks.propeller.small.*;
import dev.eriksonn.aeronautics.index.*;

public class AndesitePropellerBlock extends BasePropellerBlock {
    public AndesitePropellerBlock() { super(AeroBlockEntityTypes.ANDESITE_PROPELLER); }
}
