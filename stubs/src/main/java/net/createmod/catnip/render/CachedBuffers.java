// Stand-in of Catnip's CachedBuffers.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.*;

import net.createmod.catnip.math.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public final class CachedBuffers {
    public static SuperByteBuffer partialFacing(PartialModel partial, BlockState state) {
        Direction facing = (Direction) state.getValues().entrySet().stream().filter(e -> e.getKey().getName().equals("facing"))
            .findFirst().orElseThrow().getValue();
        return partialFacing(partial, state, facing);
    }

    public static SuperByteBuffer partialFacing(PartialModel partial, BlockState state, Direction facing) {
        // Builds a fresh buffer each call; Catnip caches one per model and facing.
        return new SuperByteBuffer(partial.get())
            .rotateCentered(AngleHelper.rad(AngleHelper.horizontalAngle(facing)), Direction.UP)
            .rotateCentered(AngleHelper.rad(AngleHelper.verticalAngle(facing)), Direction.EAST);
    }
}
