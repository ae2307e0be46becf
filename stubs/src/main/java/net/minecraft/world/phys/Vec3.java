// Stand-in of Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.*;

import org.joml.*;

public record Vec3(double x, double y, double z) {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);

    public static Vec3 atLowerCornerOf(BlockPos pos) { return new Vec3(pos.x(), pos.y(), pos.z()); }
    public static Vec3 atCenterOf(BlockPos pos) { return new Vec3(pos.x() + .5, pos.y() + .5, pos.z() + .5); }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }
    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }
    public Vector3f toVector3f() { return new Vector3f((float) x, (float) y, (float) z); }
}
