/*
 * Wraps the optional prop_blur mod: the blur angle is 0 when the mod is absent, and that angle
 * decides how many translucent blade copies are drawn.
 */
package ru.torlevio.aeromodular.client;

import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlockEntity;
import dev.lopyluna.prop_blur.rendering.PropellerUtils;

import net.neoforged.fml.ModList;

public final class BlurCompat {
    public static boolean enabled() {
        return ModList.get().isLoaded("prop_blur");
    }

    public static float degrees(BasePropellerBlockEntity be) {
        return enabled() ? PropellerUtils.getBlurDeg(be) : 0;
    }

    public static int samples(float blurDeg) {
        // Under 6 degrees there is no blur; otherwise a quarter of the angle is kept within 4..20,
        // e.g. 10° gives 4, 40° gives 10 and 120° gives 20.
        return blurDeg < 6 ? 0 : Math.clamp((int) (blurDeg / 4), 4, 20);
    }

    public static int alpha(int samples) {
        return PropellerUtils.getAlpha(samples);
    }

    public static Model model(PartialModel blade) {
        return PropellerUtils.getBlurred(blade);
    }
}
