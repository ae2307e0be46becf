// Stand-in of Flywheel's InstanceTypes.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.api.instance.*;

public final class InstanceTypes {
    /**
     * Only a constructor here, without Flywheel's layout and shaders.
     */
    public static final InstanceType<OrientedInstance> ORIENTED = OrientedInstance::new;
}
