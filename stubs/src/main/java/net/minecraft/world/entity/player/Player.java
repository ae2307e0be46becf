// Stand-in of Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Player extends Entity {
    /**
     * Kept apart from the inventory; the game's main hand is the selected slot.
     */
    final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public final List<Component> messages = new ArrayList<>();
    private boolean shiftKeyDown;

    protected Player(Level level) { super(level, Vec3.ZERO); }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public boolean isCreative() { return abilities.instabuild; }
    public boolean mayBuild() { return abilities.mayBuild; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    /**
     * Spawns at the feet and ignores includeThrowerName; the game drops from eye height.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        ItemEntity entity = new ItemEntity(level(), position.x(), position.y(), position.z(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
}
