/*
 * JEI plugin that adds three preset modular propeller stacks (wooden, andesite and copper) to the
 * ingredient list. Once the runtime is ready, it removes the plain wooden propeller stack.
 */
package ru.torlevio.aeromodular.client;

import dev.eriksonn.aeronautics.index.AeroBlocks;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

import ru.torlevio.aeromodular.ModularPropellers;

@JeiPlugin
public class JeiCompat implements IModPlugin {
    /**
     * JEI uses this id to tell the plugin apart from others.
     */
    @Override public ResourceLocation getPluginUid() { return ResourceLocation.fromNamespaceAndPath("aeromodular", "jei"); }
    @Override public void registerExtraIngredients(IExtraIngredientRegistration registration) {
        registration.addExtraItemStacks(List.of(ModularPropellers.WOODEN.toStack(), ModularPropellers.ANDESITE.toStack(), ModularPropellers.COPPER.toStack()));
    }
    @Override public void onRuntimeAvailable(IJeiRuntime runtime) {
        // This runs after registration, so the removal applies to the ingredient list JEI has
        // already built.
        runtime.getIngredientManager().removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, List.of(AeroBlocks.WOODEN_PROPELLER.asStack()));
    }
}
