// Stand-in of JEI's runtime.
package mezz.jei.library;

import java.util.*;

import mezz.jei.api.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

public class JeiRuntime implements IJeiRuntime, IIngredientManager, IExtraIngredientRegistration {
    private static JeiRuntime instance;
    public final List<ItemStack> ingredients = new ArrayList<>(), extras = new ArrayList<>(), hidden = new ArrayList<>();

    public static JeiRuntime get() { return instance; }

    public static void start(List<Class<?>> classes) throws ReflectiveOperationException {
        instance = new JeiRuntime();
        BuiltInRegistries.ITEM.values().forEach(item -> instance.ingredients.add(new ItemStack(item)));
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) type.getConstructor().newInstance());
        plugins.forEach(plugin -> plugin.registerExtraIngredients(instance));
        plugins.forEach(plugin -> plugin.onRuntimeAvailable(instance));
    }

    /** An item already listed is not listed twice. */
    @Override
    public void addExtraItemStacks(Collection<ItemStack> stacks) {
        extras.addAll(stacks);
        for (ItemStack stack : stacks)
            if (ingredients.stream().noneMatch(listed -> listed.is(stack.getItem()))) ingredients.add(stack);
    }

    @Override
    public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> removed) {
        // The type argument is ignored and each ingredient is cast to ItemStack; JEI handles
        // ingredients through the given type.
        for (V ingredient : removed) {
            ItemStack stack = (ItemStack) ingredient;
            hidden.add(stack);
            ingredients.removeIf(listed -> listed.is(stack.getItem()));
        }
    }

    @Override public IIngredientManager getIngredientManager() { return this; }
}
