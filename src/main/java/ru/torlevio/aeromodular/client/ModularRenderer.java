/*
 * Fallback block-entity renderer that draws the propeller when Flywheel cannot visualize the
 * level. The parent draws the half shaft from getRotatedModel. renderSafe then draws the hub and
 * the blades read from the block state, either as solid blades spaced evenly around the axis or,
 * when prop_blur reports enough blur, as a fan of translucent copies per blade. Every part goes
 * through renderPart, which applies the kinetic spin and turns the model to the block's facing.
 */
package ru.torlevio.aeromodular.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import dev.engine_room.flywheel.api.visualization.VisualizationManager;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlock;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlockEntity;

import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import ru.torlevio.aeromodular.BladeKind;
import ru.torlevio.aeromodular.Blades;

public class ModularRenderer<T extends BasePropellerBlockEntity> extends KineticBlockEntityRenderer<T> {
    public ModularRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void renderSafe(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        // ModularVisual draws the propeller in this case, so returning here avoids drawing it
        // twice.
        if (VisualizationManager.supportsVisualization(be.getLevel()))
            return;
        super.renderSafe(be, partialTicks, ms, buffer, light, overlay);
        BlockState state = be.getBlockState();
        Direction facing = be.getBlockDirection();
        // Interpolates between the previous and the current angle by partialTicks, then applies a
        // fixed scale; the result is combined with the 2π/count spacing below.
        float angle = (be.getPreviousAngle() * (1 - partialTicks) + be.getAngle() * partialTicks) * 0.034906585F;
        VertexConsumer opaque = buffer.getBuffer(RenderType.solid());

        // The hub is drawn even when there are no blades.
        renderPart(BladeModels.HUB, be, facing, angle, light, ms, opaque, 255);

        int count = Blades.count(state);
        // With no blades or an EMPTY kind there is nothing more to draw, and blade() would give
        // null for EMPTY.
        if (count == 0 || Blades.kind(state) == BladeKind.EMPTY)
            return;

        PartialModel blade = BladeModels.blade(Blades.kind(state), state.getValue(BasePropellerBlock.REVERSED));
        float deg = BlurCompat.degrees(be);
        int samples = BlurCompat.samples(deg);
        // Samples are 0 when prop_blur is absent or the blur is under 6 degrees.
        if (samples == 0) {
            for (int i = 0; i < count; i++)
                renderPart(blade, be, facing, angle + i * (float) (2 * Math.PI / count), light, ms, opaque, 255);
        } else {
            // Spread translucent copies of each blade evenly around its angle
            VertexConsumer translucent = buffer.getBuffer(RenderType.translucent());
            int alpha = BlurCompat.alpha(samples);
            // Copies are deg/samples apart, and the offsets run from -(samples-1)/2 to
            // +(samples-1)/2 steps so the fan is centred on the blade; e.g. 40° gives 10 copies 4°
            // apart, spanning -18° to +18°.
            float step = (float) Math.toRadians(deg / samples);
            for (int i = 0; i < count; i++)
                for (int j = 0; j < samples; j++)
                    renderPart(blade, be, facing, angle + i * (float) (2 * Math.PI / count) + (j - (samples - 1) / 2f) * step, light, ms, translucent, alpha);
        }
    }

    /**
     * Fetches the model turned to the block state's facing and applies the shaft's spin. It then
     * turns the model about UP for horizontal facings or EAST for vertical ones, shifts it 0.1875
     * back along z and tilts it; alpha 255 is fully opaque.
     */
    private void renderPart(PartialModel model, T be, Direction facing, float angle, int light, PoseStack ms, VertexConsumer buffer, int alpha) {
        SuperByteBuffer part = CachedBuffers.partialFacing(model, be.getBlockState());
        kineticRotationTransform(part, be, facing.getAxis(), angle, light);
        if (facing.getAxis().isHorizontal())
            part.rotateCentered(AngleHelper.rad(AngleHelper.horizontalAngle(facing.getOpposite())), Direction.UP);
        if (facing.getAxis().isVertical())
            part.rotateCentered(AngleHelper.rad(AngleHelper.verticalAngle(facing.getOpposite())), Direction.EAST);
        part.translate(0, 0, -0.1875f).rotateCentered(AngleHelper.rad(-90 - AngleHelper.verticalAngle(facing)), Direction.EAST);
        part.color(255, 255, 255, alpha).renderInto(ms, buffer);
    }

    @Override
    protected SuperByteBuffer getRotatedModel(T be, BlockState state) {
        // The parent draws only a half shaft, pointing away from the facing.
        return CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, state, be.getBlockDirection().getOpposite());
    }

    @Override
    public AABB getRenderBoundingBox(T be) {
        // Grows the box by 2 blocks each way (5×5×5), so parts drawn past the block stay inside
        // the culling box.
        return new AABB(be.getBlockPos()).inflate(2);
    }
}
