/*
 * Flywheel visual that draws the propeller as GPU instances. The parent handles the half shaft,
 * and this class adds a hub, one instance per blade and, when prop_blur is loaded, a pool of 20
 * hidden blur copies per blade. rebuild() recreates every instance from the block state and caches
 * that state. rotate() sets each rotation from the interpolated angle and chooses between solid
 * blades and blur copies. beginFrame rotates every frame and rebuilds first when the state
 * changes, while update always rebuilds.
 */
package ru.torlevio.aeromodular.client;

import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.OrientedRotatingVisual;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.instance.Instancer;
import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.AbstractInstance;
import dev.engine_room.flywheel.lib.instance.InstanceTypes;
import dev.engine_room.flywheel.lib.instance.OrientedInstance;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.visual.SimpleDynamicVisual;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlock;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlockEntity;
import dev.simulated_team.simulated.util.SimMathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import ru.torlevio.aeromodular.BladeKind;
import ru.torlevio.aeromodular.Blades;

public class ModularVisual<T extends BasePropellerBlockEntity> extends OrientedRotatingVisual<T> implements SimpleDynamicVisual {
    /**
     * One instance per blade, and each blade's position in this list sets its angular offset.
     */
    private final List<OrientedInstance> blades = new ArrayList<>();
    /**
     * Blur copies are stored blade-major: copy s of blade b sits at b*20+s, so the size is either
     * blades.size()*20 or 0.
     */
    private final List<OrientedInstance> blurInstances = new ArrayList<>();
    private OrientedInstance hub;
    private Vector3f axis;
    private Quaternionf orientation;
    /**
     * Block states are shared instances, so beginFrame compares this by reference to detect any
     * property change.
     */
    private BlockState lastState;

    public ModularVisual(VisualizationContext context, T blockEntity, float partialTick) {
        super(context, blockEntity, partialTick, Direction.SOUTH, blockEntity.getBlockDirection().getOpposite(), Models.partial(AllPartialModels.SHAFT_HALF));
        // rebuild must run before updateLight and rotate, which use the hub and the lists it
        // fills.
        rebuild();
        updateLight(partialTick);
        rotate(partialTick);
    }

    /**
     * Deletes every existing instance before creating new ones, so none are left behind when the
     * kind, count or facing changes.
     */
    private void rebuild() {
        if (hub != null)
            hub.delete();
        blades.forEach(AbstractInstance::delete);
        blades.clear();
        blurInstances.forEach(AbstractInstance::delete);
        blurInstances.clear();
        lastState = blockEntity.getBlockState();
        Direction facing = blockEntity.getBlockDirection();
        // The rotation axis is the positive direction of the facing's axis, whatever the sign of
        // the facing.
        axis = Direction.get(Direction.AxisDirection.POSITIVE, facing.getAxis()).step();
        orientation = SimMathUtils.getBlockStateOrientation(facing);
        // Every part sits 3/16 of a block out from the block corner along the facing normal.
        Vector3f position = Vec3.atLowerCornerOf(getVisualPosition()).add(Vec3.atLowerCornerOf(facing.getNormal()).scale(3f / 16f)).toVector3f();
        hub = instancerProvider().instancer(InstanceTypes.ORIENTED, Models.partial(BladeModels.HUB)).createInstance().position(position);
        BladeKind kind = Blades.kind(lastState);
        if (kind != BladeKind.EMPTY)
            for (int i = 0; i < Blades.count(lastState); i++)
                blades.add(instancerProvider().instancer(InstanceTypes.ORIENTED, Models.partial(BladeModels.blade(kind, lastState.getValue(BasePropellerBlock.REVERSED)))).createInstance().position(position));
        if (kind != BladeKind.EMPTY && BlurCompat.enabled()) {
            // Preallocate the maximum of 20 blur samples per blade, hidden until used
            Instancer<OrientedInstance> instancer = instancerProvider().instancer(InstanceTypes.ORIENTED, BlurCompat.model(BladeModels.blade(kind, lastState.getValue(BasePropellerBlock.REVERSED))));
            // 20 matches the upper clamp in BlurCompat.samples, so any sample count fits in the
            // pool.
            for (int i = 0; i < blades.size() * 20; i++) {
                OrientedInstance instance = instancer.createInstance().position(position);
                instance.setVisible(false);
                instance.setChanged();
                blurInstances.add(instance);
            }
        }
    }

    private void rotate(float partialTick) {
        // Uses the same interpolation and scale as ModularRenderer.
        float angle = (blockEntity.getPreviousAngle() * (1 - partialTick) + blockEntity.getAngle() * partialTick) * 0.034906585F;
        hub.identityRotation().rotate(angle, axis.x, axis.y, axis.z).rotate(orientation).setChanged();
        float deg = BlurCompat.degrees(blockEntity);
        int samples = BlurCompat.samples(deg);
        // With no blur, fixed values are used instead, so prop_blur is not called.
        int alpha = samples == 0 ? 255 : BlurCompat.alpha(samples);
        float step = samples == 0 ? 0 : (float) Math.toRadians(deg / samples);
        for (int blade = 0; blade < blades.size(); blade++) {
            OrientedInstance instance = blades.get(blade);
            float bladeAngle = angle + blade * (float) (2 * Math.PI / blades.size());
            // Solid blades show only when there is no blur; otherwise the copies replace them.
            instance.setVisible(samples == 0);
            instance.identityRotation().rotate(bladeAngle, axis.x, axis.y, axis.z).rotate(orientation).setChanged();
            if (blurInstances.isEmpty())
                continue;
            // All 20 copies are touched each frame, so copies beyond the current sample count are
            // hidden again.
            for (int sample = 0; sample < 20; sample++) {
                OrientedInstance ghost = blurInstances.get(blade * 20 + sample);
                ghost.setVisible(sample < samples);
                if (sample < samples)
                    ghost.identityRotation().rotate(bladeAngle + (sample - (samples - 1) / 2f) * step, axis.x, axis.y, axis.z).rotate(orientation).color(255, 255, 255, alpha);
                ghost.setChanged();
            }
        }
    }

    @Override
    public void beginFrame(DynamicVisual.Context ctx) {
        // A new state may mean a different kind, count, reversal or facing.
        if (lastState != blockEntity.getBlockState()) {
            rebuild();
            updateLight(ctx.partialTick());
        }
        rotate(ctx.partialTick());
    }

    @Override
    public void update(float partialTick) {
        super.update(partialTick);
        // hub is null until the first rebuild, so no rebuild happens before the constructor's own.
        if (hub == null)
            return;
        // Rebuilds on every update, not only when the state changes.
        rebuild();
        updateLight(partialTick);
        rotate(partialTick);
    }

    @Override
    public void updateLight(float partialTick) {
        super.updateLight(partialTick);
        // Skips relighting until the first rebuild has created the instances.
        if (hub == null)
            return;
        relight(pos, hub);
        for (OrientedInstance blade : blades)
            relight(pos, blade);
        for (OrientedInstance blade : blurInstances)
            relight(pos, blade);
    }

    @Override
    protected void _delete() {
        // The parent deletes its own instances; the hub, blades and blur copies are deleted here.
        super._delete();
        if (hub != null)
            hub.delete();
        blades.forEach(AbstractInstance::delete);
        blurInstances.forEach(AbstractInstance::delete);
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        // Adds every extra instance so the block-breaking overlay covers the hub, the blades and
        // the blur copies.
        super.collectCrumblingInstances(consumer);
        if (hub != null)
            consumer.accept(hub);
        blades.forEach(consumer);
        blurInstances.forEach(consumer);
    }
}
