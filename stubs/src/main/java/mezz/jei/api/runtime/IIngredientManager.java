// Stand-in of JEI's IIngredientManager.
package mezz.jei.api.runtime;

import java.util.*;

import mezz.jei.api.ingredients.*;

public interface IIngredientManager {
    <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients);
}
