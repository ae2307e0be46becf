// Stand-in of Blaze3D's VertexConsumer.
package com.mojang.blaze3d.vertex;

import java.util.*;

import net.createmod.catnip.render.*;

public class VertexConsumer {
    /**
     * Records buffers, unlike Blaze3D's vertex-taking interface.
     */
    public final List<SuperByteBuffer> drawn = new ArrayList<>();
}
