// Stand-in of Minecraft's Direction.
package net.minecraft.core;

import java.util.*;

import net.minecraft.util.*;

import org.joml.*;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final BlockPos normal;

    Direction(int x, int y, int z) { normal = new BlockPos(x, y, z); }

    public BlockPos getNormal() { return normal; }
    public Vector3f step() { return new Vector3f(normal.x(), normal.y(), normal.z()); }
    public Axis getAxis() { return normal.x() != 0 ? Axis.X : normal.y() != 0 ? Axis.Y : Axis.Z; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    @Override public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

    public static Direction get(AxisDirection direction, Axis axis) {
        for (Direction d : values())
            if (d.getAxis() == axis && (d.ordinal() % 2 == 1) == (direction == AxisDirection.POSITIVE)) return d;
        throw new IllegalArgumentException(axis.name());
    }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
        public boolean isVertical() { return this == Y; }
    }

    public enum AxisDirection { POSITIVE, NEGATIVE }
}
