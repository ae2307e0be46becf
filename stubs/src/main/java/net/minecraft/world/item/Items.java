// Stand-in of Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item();
}
