// Stand-in of prop_blur's PropellerUtils.
package dev.lopyluna.prop_blur.rendering;

import dev.engine_room.flywheel.api.model.*;
import dev.engine_room.flywheel.lib.model.baked.*;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.*;

public final class PropellerUtils {
    public static float getBlurDeg(BasePropellerBlockEntity be) { return Math.abs(be.rotationSpeed) * .3f; }

    public static int getAlpha(int samples) { return Math.max(1, Math.round(255f / samples)); }

    public static Model getBlurred(PartialModel model) { return new Blurred(model); }

    public record Blurred(PartialModel source) implements Model {}
}
