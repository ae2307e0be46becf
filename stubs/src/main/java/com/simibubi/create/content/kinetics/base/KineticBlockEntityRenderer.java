// Stand-in of Create's KineticBlockEntityRenderer.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.*;

import net.createmod.catnip.render.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public abstract class KineticBlockEntityRenderer<T extends KineticBlockEntity> implements BlockEntityRenderer<T> {
    public KineticBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public final void render(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        renderSafe(be, partialTicks, ms, buffer, light, overlay);
    }

    protected void renderSafe(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        // Always draws into the solid buffer; Create's version returns early when Flywheel
        // visualization is supported.
        getRotatedModel(be, be.getBlockState()).light(light).renderInto(ms, buffer.getBuffer(RenderType.solid()));
    }

    protected abstract SuperByteBuffer getRotatedModel(T be, BlockState state);

    public static SuperByteBuffer kineticRotationTransform(SuperByteBuffer buffer, KineticBlockEntity be, Direction.Axis axis, float angle, int light) {
        return buffer.light(light).rotateCentered(angle, Direction.get(Direction.AxisDirection.POSITIVE, axis));
    }
}
