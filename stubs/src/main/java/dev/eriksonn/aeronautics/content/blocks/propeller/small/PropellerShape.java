// Stand-in of Aeronautics' propeller shape.
package dev.eriksonn.aeronautics.content.blocks.propeller.small;

import java.util.*;

public class PropellerShape {
    private final List<Layer> layers = new ArrayList<>();
    public float radius;

    public List<Layer> getLayers() { return layers; }

    public void addSimpleLayer(float offset, float radius) {
        layers.add(new Layer(offset, radius));
        this.radius = Math.max(this.radius, radius);
    }

    public record Layer(float offset, float radius) {}
}
