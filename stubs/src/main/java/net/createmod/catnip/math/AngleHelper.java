// Stand-in of Catnip's AngleHelper.
package net.createmod.catnip.math;

import net.minecraft.core.*;

public final class AngleHelper {
    public static float horizontalAngle(Direction facing) {
        // Catnip's AngleHelper gives WEST -90 and EAST -270; this stub gives 90 and 270.
        return facing.getAxis().isVertical() ? 0 : (float) Math.floorMod((int) Math.toDegrees(Math.atan2(-facing.getNormal().x(), facing.getNormal().z())), 360);
    }

    public static float verticalAngle(Direction facing) { return facing == Direction.UP ? -90 : facing == Direction.DOWN ? 90 : 0; }

    public static float rad(double degrees) { return (float) Math.toRadians(degrees); }
}
