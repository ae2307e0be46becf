// Stand-in of Create's OrientedRotatingVisual.
package com.simibubi.create.content.kinetics.base;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.model.*;
import dev.engine_room.flywheel.api.visual.*;
import dev.engine_room.flywheel.api.visualization.*;
import dev.engine_room.flywheel.lib.instance.*;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

import org.joml.*;

public class OrientedRotatingVisual<T extends KineticBlockEntity> implements Visual {
    private final VisualizationContext context;
    protected final T blockEntity;
    protected final BlockPos pos;
    private final OrientedInstance shaft;

    public OrientedRotatingVisual(VisualizationContext context, T blockEntity, float partialTick, Direction from, Direction to, Model model) {
        this.context = context;
        this.blockEntity = blockEntity;
        this.pos = blockEntity.getBlockPos();
        // A fixed oriented instance here, where Create's visual uses a rotating instance driven by
        // the block entity's speed.
        shaft = instancerProvider().instancer(InstanceTypes.ORIENTED, model).createInstance().position(Vec3.atLowerCornerOf(pos).toVector3f());
        shaft.rotate(new Quaternionf().rotationTo(from.step(), to.step())).setChanged();
    }

    protected VisualizationContext instancerProvider() { return context; }

    public BlockPos getVisualPosition() { return pos; }

    @Override public void update(float partialTick) { shaft.setChanged(); }

    public void updateLight(float partialTick) { relight(pos, shaft); }

    /** The stand-in has no light engine: relit instances are only marked changed. */
    protected void relight(BlockPos pos, AbstractInstance... instances) {
        for (AbstractInstance instance : instances) instance.setChanged();
    }

    @Override public final void delete() { _delete(); }

    protected void _delete() { shaft.delete(); }

    public void collectCrumblingInstances(Consumer<Instance> consumer) { consumer.accept(shaft); }
}
