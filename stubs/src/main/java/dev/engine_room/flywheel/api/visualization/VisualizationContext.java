// Stand-in of Flywheel's VisualizationContext and its instancer provider.
package dev.engine_room.flywheel.api.visualization;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.model.*;

import java.util.*;

public class VisualizationContext {
    /**
     * Records every created instance, which Flywheel's context does not expose.
     */
    public final List<Instance> instances = new ArrayList<>();

    public <I extends Instance> Instancer<I> instancer(InstanceType<I> type, Model model) {
        return () -> {
            I instance = type.create(model);
            instances.add(instance);
            return instance;
        };
    }
}
