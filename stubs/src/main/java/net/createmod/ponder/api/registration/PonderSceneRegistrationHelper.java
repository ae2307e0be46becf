// Stand-in of Ponder's PonderSceneRegistrationHelper.
package net.createmod.ponder.api.registration;

import java.util.*;

import net.createmod.ponder.api.scene.*;
import net.createmod.ponder.foundation.*;
import net.minecraft.resources.*;

public class PonderSceneRegistrationHelper<T> {
    private final String namespace;
    private final List<PonderStoryBoardEntry> entries;

    public PonderSceneRegistrationHelper(String namespace, List<PonderStoryBoardEntry> entries) {
        this.namespace = namespace;
        this.entries = entries;
    }

    public PonderStoryBoardEntry addStoryBoard(T component, String schematicPath, PonderStoryBoard storyBoard) {
        PonderStoryBoardEntry entry = new PonderStoryBoardEntry(namespace, (ResourceLocation) component, schematicPath, storyBoard);
        entries.add(entry);
        return entry;
    }
}
