// Stand-in of Flywheel's VisualizationManager.
package dev.engine_room.flywheel.api.visualization;

import net.minecraft.world.level.*;

public final class VisualizationManager {
    /** Off by default: no graphics backend runs in the stand-in host. */
    public static boolean backendOn;

    public static boolean supportsVisualization(Level level) { return backendOn && level != null && level.isClientSide; }
}
