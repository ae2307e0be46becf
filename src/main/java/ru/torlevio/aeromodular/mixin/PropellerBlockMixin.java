/*
 * Adds the blade kind and blade count properties from Blades to the block states of wooden and
 * andesite small propellers, appending them after the base propeller block has defined its own
 * properties.
 */
package ru.torlevio.aeromodular.mixin;

import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlock;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.andesite.AndesitePropellerBlock;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.wooden.WoodenPropellerBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.torlevio.aeromodular.Blades;

@Mixin(value = BasePropellerBlock.class, remap = false)
public class PropellerBlockMixin {
    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void modularStates(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo info) {
        // The injection runs for every subclass of the base block, so this check limits the extra
        // properties to the two listed types; other propellers keep their original state
        // definition.
        if (((Object) this) instanceof WoodenPropellerBlock
                || ((Object) this) instanceof AndesitePropellerBlock) {
            builder.add(Blades.KIND, Blades.COUNT);
        }
    }
}
