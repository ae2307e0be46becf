// Stand-in of JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.*;

import net.minecraft.resources.*;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerExtraIngredients(IExtraIngredientRegistration registration) {}

    default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {}
}
