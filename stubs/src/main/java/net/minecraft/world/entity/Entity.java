// Stand-in of Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final Level level;
    protected Vec3 position;

    protected Entity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public Level level() { return level; }
    public Vec3 position() { return position; }
}
