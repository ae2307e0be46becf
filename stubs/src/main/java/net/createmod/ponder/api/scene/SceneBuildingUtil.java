// Stand-in of Ponder's SceneBuildingUtil.
package net.createmod.ponder.api.scene;

import java.util.*;

import net.minecraft.core.*;

public class SceneBuildingUtil {
    public SelectionUtil select() { return new SelectionUtil(); }

    public static class SelectionUtil {
        /**
         * Returns the cuboid's positions as a list; Ponder returns a Selection object instead.
         */
        public List<BlockPos> fromTo(int x1, int y1, int z1, int x2, int y2, int z2) {
            List<BlockPos> selection = new ArrayList<>();
            for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
                for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
                    for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) selection.add(new BlockPos(x, y, z));
            return selection;
        }
    }
}
