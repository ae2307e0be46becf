// Stand-in of Simulated's SimulatedRegistrate.
package dev.simulated_team.simulated.registrate;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class SimulatedRegistrate {
    public static final List<Supplier<Item>> TAB_ITEMS = new ArrayList<>();
    public static final Map<ResourceLocation, ResourceLocation> ITEM_TO_SECTION = new HashMap<>();

    public static ResourceLocation sectionOf(Item item) { return ITEM_TO_SECTION.get(BuiltInRegistries.ITEM.getKey(item)); }
}
