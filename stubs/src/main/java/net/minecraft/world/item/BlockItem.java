// Stand-in of Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        this.block = block;
        // The stub fills BY_BLOCK as soon as the item is constructed, while Minecraft fills it
        // only when the item is registered.
        BY_BLOCK.put(block, this);
    }

    @Override public String getDescriptionId() { return block.getDescriptionId(); }
}
