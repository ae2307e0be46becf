// Stand-in of Flywheel's SimpleBlockEntityVisualizer.
package dev.engine_room.flywheel.lib.visualization;

import dev.engine_room.flywheel.api.visual.*;
import dev.engine_room.flywheel.api.visualization.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.block.entity.*;

public final class SimpleBlockEntityVisualizer {
    public static final Map<BlockEntityType<?>, Factory<?>> FACTORIES = new LinkedHashMap<>();

    public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) { return new Builder<>(type); }

    public interface Factory<T extends BlockEntity> {
        Visual create(VisualizationContext context, T blockEntity, float partialTick);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntityType<T> type;
        private Factory<T> factory;

        private Builder(BlockEntityType<T> type) { this.type = type; }

        public Builder<T> factory(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        /** The stand-in has no render loop for the vanilla renderer to be skipped from. */
        public Builder<T> skipVanillaRender(Predicate<T> skip) { return this; }

        /**
         * Puts the factory into the static FACTORIES map instead of Flywheel's registry; applying
         * again for a type replaces the earlier factory.
         */
        public void apply() { FACTORIES.put(type, factory); }
    }
}
