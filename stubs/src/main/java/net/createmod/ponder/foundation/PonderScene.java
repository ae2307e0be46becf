// Stand-in of Ponder's PonderScene.
package net.createmod.ponder.foundation;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class PonderScene {
    public final String namespace;
    public final ResourceLocation component;
    public ResourceLocation id;
    public final List<Consumer<PonderScene>> instructions = new ArrayList<>();
    PonderStoryBoardEntry entry;
    public final Level world = new Level(true);
    public boolean finished;

    public PonderScene(String namespace, ResourceLocation component) {
        this.namespace = namespace;
        this.component = component;
    }

    /**
     * Runs all instructions at once in order; Ponder plays them over ticks.
     */
    public void play() { instructions.forEach(instruction -> instruction.accept(this)); }

    public void showText(String key) {
        if (!PonderIndex.SHARED_TEXT.containsKey(ResourceLocation.fromNamespaceAndPath(namespace, key)))
            throw new IllegalStateException("No shared text " + namespace + ":" + key + " in scene " + id);
    }
}
