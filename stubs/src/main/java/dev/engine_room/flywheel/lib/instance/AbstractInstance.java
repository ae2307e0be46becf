// Stand-in of Flywheel's AbstractInstance.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.model.*;

public abstract class AbstractInstance implements Instance {
    public final Model model;
    public boolean visible = true;
    public boolean deleted;

    protected AbstractInstance(Model model) { this.model = model; }

    public void setVisible(boolean visible) { this.visible = visible; }
    /** Flywheel uploads changed instances; the stand-in draws nothing. */
    public void setChanged() {}
    @Override public void delete() { deleted = true; }
}
