// Stand-in of Flywheel's PartialModel.
package dev.engine_room.flywheel.lib.model.baked;

import dev.engine_room.flywheel.api.model.*;

import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public final class PartialModel implements Model {
    private final ResourceLocation modelLocation;

    private PartialModel(ResourceLocation modelLocation) { this.modelLocation = modelLocation; }

    public static PartialModel of(ResourceLocation modelLocation) { return new PartialModel(modelLocation); }


    /**
     * Returns the location instead of Flywheel's baked model, and throws when its JSON is absent.
     */
    public ResourceLocation get() {
        if (ResourceManager.find("assets/" + modelLocation.namespace() + "/models/" + modelLocation.path() + ".json") == null)
            throw new IllegalStateException("Missing model " + modelLocation);
        return modelLocation;
    }

    @Override public String toString() { return modelLocation.toString(); }
}
