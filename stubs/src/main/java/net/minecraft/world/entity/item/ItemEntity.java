// Stand-in of Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    /**
     * No random starting motion, unlike the game.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, new Vec3(x, y, z));
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }
}
