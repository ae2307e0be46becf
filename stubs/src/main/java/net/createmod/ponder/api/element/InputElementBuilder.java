// Stand-in of Ponder's InputElementBuilder.
package net.createmod.ponder.api.element;

import net.minecraft.world.item.*;

/**
 * Each call returns this and records nothing; Ponder's builder configures the shown input element.
 */
public class InputElementBuilder {
    public InputElementBuilder rightClick() { return this; }
    public InputElementBuilder whileSneaking() { return this; }
    public InputElementBuilder withItem(ItemStack stack) { return this; }
}
