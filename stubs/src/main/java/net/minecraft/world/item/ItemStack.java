// Stand-in of Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int by) { count += by; }
    public void shrink(int by) { count -= by; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(Supplier<? extends Item> holder) { return is(holder.get()); }
    /**
     * Always 64; the game reads the item's max stack size.
     */
    public int getMaxStackSize() { return 64; }
    /**
     * Copies even an empty stack; the game returns EMPTY then.
     */
    public ItemStack copy() { return new ItemStack(item, count); }
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines));
        return lines;
    }
}
