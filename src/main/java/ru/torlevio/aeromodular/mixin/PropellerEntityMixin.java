/*
 * Hooks the base propeller block entity so that, for states Blades supports, the propeller's
 * airflow layer is rebuilt when the block state changes, a zero blade multiplier makes it report
 * inactive, a version marker goes into saved data, and the goggle tooltip gains blade lines. The
 * tick hook and the cached last state work together, so the rebuild happens once per new state
 * instead of every tick.
 */
package ru.torlevio.aeromodular.mixin;

import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlockEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.torlevio.aeromodular.BladeKind;
import ru.torlevio.aeromodular.Blades;

@Mixin(value = BasePropellerBlockEntity.class, remap = false)
public class PropellerEntityMixin {
    /**
     * Null at first, so the first tick with a non-null prop always rebuilds the layer.
     */
    @Unique private BlockState aeromodular$lastState;

    @Inject(method = "tick", at = @At("HEAD"))
    private void updateBlades(CallbackInfo info) {
        BasePropellerBlockEntity entity = (BasePropellerBlockEntity) (Object) this;
        BlockState state = entity.getBlockState();
        if (!Blades.supported(state)) return;
        // Block states are shared instances, so an identity check detects a change; when prop is
        // null the cache is not updated, so the rebuild is retried on a later tick.
        if (state == aeromodular$lastState || entity.prop == null) return;
        aeromodular$lastState = state;
        // Old layers are cleared so the new one replaces those sized for the previous state
        // instead of joining them.
        entity.prop.getLayers().clear();
        entity.prop.radius = 0;
        entity.prop.addSimpleLayer(entity.getOffset(), entity.getRadius());
    }

    @Inject(method = "isActive", at = @At("HEAD"), cancellable = true)
    private void active(CallbackInfoReturnable<Boolean> returnable) {
        BlockState state = ((BasePropellerBlockEntity) (Object) this).getBlockState();
        if (!Blades.supported(state)) return;
        // Only a zero multiplier forces false; otherwise the original isActive logic decides.
        if (Blades.kind(state).multiplier(Blades.count(state)) == 0) returnable.setReturnValue(false);
    }

    @Inject(method = "write", at = @At("TAIL"))
    private void saveVersion(CompoundTag tag, HolderLookup.Provider lookup, boolean sync, CallbackInfo info) {
        if (!Blades.supported(((BasePropellerBlockEntity) (Object) this).getBlockState())) return;
        // Written at TAIL, after the original fields; unsupported propellers get no marker.
        tag.putInt("AeroModularVersion", 1);
    }

    @Inject(method = "addToGoggleTooltip", at = @At("RETURN"), cancellable = true)
    private void tooltip(List<Component> tooltip, boolean sneaking, CallbackInfoReturnable<Boolean> returnable) {
        BlockState state = ((BasePropellerBlockEntity) (Object) this).getBlockState();
        if (!Blades.supported(state)) return;

        BladeKind kind = Blades.kind(state);
        tooltip.add(Component.translatable("aeromodular.blade_count", Blades.count(state), kind.maximum)
                .withStyle(ChatFormatting.AQUA));
        tooltip.add(Component.translatable("aeromodular.kind." + kind.id));
        tooltip.add(Component.translatable("aeromodular.thrust",
                Math.round(kind.multiplier(Blades.count(state)) * 100)).withStyle(ChatFormatting.GRAY));
        if (Blades.count(state) < 2) tooltip.add(Component.translatable("aeromodular.needs_two").withStyle(ChatFormatting.YELLOW));
        // Forces the result to true after the lines are added, whatever the original returned.
        returnable.setReturnValue(true);
    }
}
