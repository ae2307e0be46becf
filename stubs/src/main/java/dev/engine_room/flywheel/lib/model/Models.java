// Stand-in of Flywheel's Models.
package dev.engine_room.flywheel.lib.model;

import dev.engine_room.flywheel.api.model.*;
import dev.engine_room.flywheel.lib.model.baked.*;

public final class Models {
    /** Bakes the partial model, so a missing one fails here. */
    public static Model partial(PartialModel partial) {
        partial.get();
        return partial;
    }
}
