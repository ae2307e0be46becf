/*
 * Adds tooltip lines: blade items show their maximum blade count and their per-blade thrust as a
 * percentage, and blade items plus both propeller blocks get a general hint line.
 */
package ru.torlevio.aeromodular.client;

import dev.eriksonn.aeronautics.index.AeroBlocks;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import ru.torlevio.aeromodular.BladeKind;
import ru.torlevio.aeromodular.ModularPropellers;

@EventBusSubscriber(modid = "aeromodular", value = Dist.CLIENT)
public class ItemHints {
    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent event) {
        BladeKind kind = ModularPropellers.kind(event.getItemStack());
        // perBladeThrust is a fraction that is rounded to a percentage, e.g. 0.25 is shown as 25.
        if (kind != BladeKind.EMPTY)
            event.getToolTip().add(Component.translatable("aeromodular.blade_hint", kind.maximum, Math.round(100.0 * kind.perBladeThrust)).withStyle(ChatFormatting.GRAY));
        if (kind != BladeKind.EMPTY || event.getItemStack().is(AeroBlocks.ANDESITE_PROPELLER.asItem()) || event.getItemStack().is(AeroBlocks.WOODEN_PROPELLER.asItem()))
            event.getToolTip().add(Component.translatable("aeromodular.hint").withStyle(ChatFormatting.DARK_GRAY));
    }
}
