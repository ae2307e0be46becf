// Stand-in of Simulated's SimMathUtils.
package dev.simulated_team.simulated.util;

import net.minecraft.core.*;

import org.joml.*;

public final class SimMathUtils {
    public static Quaternionf getBlockStateOrientation(Direction facing) { return new Quaternionf().rotationTo(new Vector3f(0, 1, 0), facing.step()); }
}
