/*
 * Replaces the configured thrust, airflow and radius of wooden and andesite propeller block
 * entities with values Blades computes from the current block state, so the blade kind and count
 * held in the state decide them.
 */
package ru.torlevio.aeromodular.mixin;

import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlockEntity;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.andesite.AndesitePropellerBlockEntity;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.wooden.WoodenPropellerBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.torlevio.aeromodular.Blades;

@Mixin(value = {WoodenPropellerBlockEntity.class, AndesitePropellerBlockEntity.class}, remap = false)
public class PropellerConfigMixin {
    @Inject(method = "getConfigThrust", at = @At("HEAD"), cancellable = true)
    private void thrust(CallbackInfoReturnable<Double> returnable) {
        // Setting a return value at HEAD of a cancellable injection skips the original config
        // lookup; the cast through Object is needed because the mixin class is not a subtype of
        // the block entity at compile time.
        returnable.setReturnValue(Blades.thrust(((BasePropellerBlockEntity) (Object) this).getBlockState()));
    }

    @Inject(method = "getConfigAirflow", at = @At("HEAD"), cancellable = true)
    private void airflow(CallbackInfoReturnable<Double> returnable) {
        returnable.setReturnValue(Blades.airflow(((BasePropellerBlockEntity) (Object) this).getBlockState()));
    }

    @Inject(method = "getRadius", at = @At("HEAD"), cancellable = true)
    private void radius(CallbackInfoReturnable<Float> returnable) {
        // Radius depends only on the blade kind, so changing the blade count leaves it unchanged.
        returnable.setReturnValue(Blades.kind(((BasePropellerBlockEntity) (Object) this).getBlockState()).radius);
    }
}
