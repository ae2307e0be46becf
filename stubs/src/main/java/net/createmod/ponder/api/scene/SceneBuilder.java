// Stand-in of Ponder's SceneBuilder.
package net.createmod.ponder.api.scene;

import java.util.*;
import java.util.function.*;

import net.createmod.catnip.math.*;
import net.createmod.ponder.api.*;
import net.createmod.ponder.api.element.*;
import net.createmod.ponder.foundation.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

/**
 * Only world edits, text checks and the finish mark become instructions here; layout, timing,
 * keyframes, controls and section reveals that Ponder records are ignored.
 */
public class SceneBuilder {
    public final PonderScene scene;

    public SceneBuilder(PonderScene scene) { this.scene = scene; }

    /**
     * Sets only the id; the title text, which Ponder keeps for display, is dropped.
     */
    public void title(String sceneId, String title) { scene.id = ResourceLocation.fromNamespaceAndPath(scene.namespace, sceneId); }

    public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {}
    public void scaleSceneView(float factor) {}
    public void showBasePlate() {}
    public void addKeyframe() {}
    public void idle(int ticks) {}
    public void markAsFinished() { scene.instructions.add(s -> s.finished = true); }
    public World world() { return new World(); }
    public Overlay overlay() { return new Overlay(); }

    public class World {
        public void showSection(List<BlockPos> selection, Direction fadeInDirection) {}

        public void setBlock(BlockPos pos, BlockState state, boolean particles) {
            scene.instructions.add(s -> s.world.setBlock(pos, state, Block.UPDATE_ALL));
        }

        public void modifyBlock(BlockPos pos, UnaryOperator<BlockState> modifier, boolean particles) {
            scene.instructions.add(s -> s.world.setBlock(pos, modifier.apply(s.world.getBlockState(pos)), Block.UPDATE_ALL));
        }
    }

    public class Overlay {
        public TextElementBuilder showText(int duration) {
            TextElementBuilder text = new TextElementBuilder();
            scene.instructions.add(s -> s.showText(text.key));
            return text;
        }

        public InputElementBuilder showControls(Vec3 sceneSpace, Pointing direction, int duration) { return new InputElementBuilder(); }
    }

    public static class TextElementBuilder {
        private String key;

        public TextElementBuilder sharedText(String key) {
            this.key = key;
            return this;
        }

        public TextElementBuilder colored(PonderPalette color) { return this; }
        public TextElementBuilder pointAt(Vec3 vec) { return this; }
        public TextElementBuilder placeNearTarget() { return this; }
        public TextElementBuilder attachKeyFrame() { return this; }
    }
}
