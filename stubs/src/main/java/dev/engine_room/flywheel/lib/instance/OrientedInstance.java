// Stand-in of Flywheel's OrientedInstance.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.api.model.*;

import org.joml.*;

public class OrientedInstance extends AbstractInstance {
    public final Vector3f position = new Vector3f();
    public final Quaternionf rotation = new Quaternionf();
    public int color = 0xFFFFFFFF;

    public OrientedInstance(Model model) { super(model); }

    public OrientedInstance position(Vector3f position) {
        this.position.set(position);
        return this;
    }

    public OrientedInstance identityRotation() {
        rotation.identity();
        return this;
    }

    public OrientedInstance rotate(float radians, float x, float y, float z) {
        rotation.rotateAxis(radians, x, y, z);
        return this;
    }

    public OrientedInstance rotate(Quaternionf by) {
        rotation.mul(by);
        return this;
    }

    public OrientedInstance color(int red, int green, int blue, int alpha) {
        // Packs the channels into one int without masking, where Flywheel stores each channel as a
        // separate byte.
        color = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }
}
