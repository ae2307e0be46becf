// Stand-in of Create's AllPartialModels.
package com.simibubi.create;

import dev.engine_room.flywheel.lib.model.baked.*;

import net.minecraft.resources.*;

public final class AllPartialModels {
    /**
     * Holds only this model; Create's class holds many more.
     */
    public static final PartialModel SHAFT_HALF = PartialModel.of(ResourceLocation.fromNamespaceAndPath("create", "block/shaft_half"));
}
