// Stand-in of Catnip's SuperByteBuffer.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

import org.joml.*;

public class SuperByteBuffer {
    public final ResourceLocation model;
    public final Matrix4f transform = new Matrix4f();
    public int color = 0xFFFFFFFF;
    public int light;

    public SuperByteBuffer(ResourceLocation model) { this.model = model; }

    public SuperByteBuffer rotateCentered(float radians, Direction axis) {
        transform.translate(.5f, .5f, .5f).rotate(radians, axis.step()).translate(-.5f, -.5f, -.5f);
        return this;
    }

    public SuperByteBuffer translate(float x, float y, float z) {
        transform.translate(x, y, z);
        return this;
    }

    public SuperByteBuffer color(int red, int green, int blue, int alpha) {
        color = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }

    public SuperByteBuffer light(int light) {
        this.light = light;
        return this;
    }

    /**
     * Only adds this buffer to the consumer's drawn list, where Catnip writes the transformed
     * vertices instead.
     */
    public void renderInto(PoseStack poseStack, VertexConsumer buffer) { buffer.drawn.add(this); }
}
