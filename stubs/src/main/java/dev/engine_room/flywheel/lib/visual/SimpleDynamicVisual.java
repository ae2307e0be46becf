// Stand-in of Flywheel's SimpleDynamicVisual.
package dev.engine_room.flywheel.lib.visual;

import dev.engine_room.flywheel.api.visual.*;

public interface SimpleDynamicVisual extends DynamicVisual {}
