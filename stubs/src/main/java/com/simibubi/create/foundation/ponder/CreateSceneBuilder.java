// Stand-in of Create's CreateSceneBuilder.
package com.simibubi.create.foundation.ponder;

import com.simibubi.create.content.kinetics.base.*;

import java.util.*;

import net.createmod.ponder.api.scene.*;
import net.minecraft.core.*;

public class CreateSceneBuilder extends SceneBuilder {
    public CreateSceneBuilder(SceneBuilder base) { super(base.scene); }

    @Override public World world() { return new World(); }

    public class World extends SceneBuilder.World {
        public void setKineticSpeed(List<BlockPos> selection, float speed) {
            scene.instructions.add(s -> selection.forEach(pos -> {
                if (s.world.getBlockEntity(pos) instanceof KineticBlockEntity kinetic) kinetic.setSpeed(speed);
            }));
        }
    }
}
