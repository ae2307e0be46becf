// Stand-in of Ponder's PonderStoryBoardEntry.
package net.createmod.ponder.foundation;

import java.util.*;

import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public class PonderStoryBoardEntry {
    private final String namespace;
    private final ResourceLocation component;
    private final String schematicPath;
    private final PonderStoryBoard board;
    final List<ResourceLocation> before = new ArrayList<>(), after = new ArrayList<>();

    public PonderStoryBoardEntry(String namespace, ResourceLocation component, String schematicPath, PonderStoryBoard board) {
        this.namespace = namespace;
        this.component = component;
        this.schematicPath = schematicPath;
        this.board = board;
    }

    public PonderStoryBoardEntry orderBefore(String otherSceneId) { return orderBefore(namespace, otherSceneId); }

    public PonderStoryBoardEntry orderBefore(String otherNamespace, String otherSceneId) {
        before.add(ResourceLocation.fromNamespaceAndPath(otherNamespace, otherSceneId));
        return this;
    }

    public PonderStoryBoardEntry orderAfter(String otherSceneId) {
        after.add(ResourceLocation.fromNamespaceAndPath(namespace, otherSceneId));
        return this;
    }

    PonderScene compile() {
        // A missing schematic throws here; Ponder logs it and shows the scene with an empty
        // structure.
        if (ResourceManager.find("assets/" + namespace + "/ponder/" + schematicPath + ".nbt") == null)
            throw new IllegalStateException("Missing schematic " + namespace + ":" + schematicPath);
        PonderScene scene = new PonderScene(namespace, component);
        board.program(new SceneBuilder(scene), new SceneBuildingUtil());
        scene.entry = this;
        return scene;
    }
}
