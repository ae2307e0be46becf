// Stand-in of Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

public class MultiBufferSource {
    private final Map<RenderType, VertexConsumer> buffers = new EnumMap<>(RenderType.class);

    public VertexConsumer getBuffer(RenderType type) { return buffers.computeIfAbsent(type, t -> new VertexConsumer()); }
}
