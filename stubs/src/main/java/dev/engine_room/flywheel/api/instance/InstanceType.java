// Stand-in of Flywheel's InstanceType.
package dev.engine_room.flywheel.api.instance;

import dev.engine_room.flywheel.api.model.*;

public interface InstanceType<I extends Instance> {
    I create(Model model);
}
