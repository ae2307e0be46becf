// Stand-in of Aeronautics' AeroConfig.
package dev.eriksonn.aeronautics.config;

import java.util.function.*;

public final class AeroConfig {
    private static final AeroConfig SERVER = new AeroConfig();
    public final Physics physics = new Physics();

    public static AeroConfig server() { return SERVER; }

    public static final class Physics {
        /**
         * Fixed values here; Aeronautics reads these from its server config.
         */
        public final Supplier<Double> woodenPropellerThrust = () -> 2.5;
        public final Supplier<Double> andesitePropellerThrust = () -> 2.5;
        public final Supplier<Double> woodenPropellerAirflow = () -> 1.2;
        public final Supplier<Double> andesitePropellerAirflow = () -> 0.8;
    }
}
