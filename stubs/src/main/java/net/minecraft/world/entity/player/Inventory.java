// Stand-in of Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public boolean add(ItemStack stack) {
        for (ItemStack slot : items)
            if (!slot.isEmpty() && slot.is(stack.getItem())) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        for (int i = 0; i < items.length && !stack.isEmpty(); i++)
            if (items[i].isEmpty()) {
                // Puts the whole remainder in one slot even above 64; the game splits at max stack
                // size.
                items[i] = stack.copy();
                stack.setCount(0);
            }
        return stack.isEmpty();
    }

    public int countItem(Item item) {
        int count = 0;
        for (ItemStack stack : items) if (stack.is(item)) count += stack.getCount();
        for (ItemStack stack : player.hands) if (stack.is(item)) count += stack.getCount();
        return count;
    }
}
