/*
 * Reads and edits the blade kind and blade count stored in a block state, and turns them into
 * thrust and airflow from the Aeronautics server config. States without the kind property read as
 * zero blades of EMPTY, and insert and remove return them unchanged.
 */
package ru.torlevio.aeromodular;

import dev.eriksonn.aeronautics.config.AeroConfig;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Blade operations on block states that carry the blade properties. */
public final class Blades {
    public static final EnumProperty<BladeKind> KIND =
        EnumProperty.create("blade_kind", BladeKind.class);
    /**
     * The upper bound of 7 matches the largest maximum, WOODEN's.
     */
    public static final IntegerProperty COUNT =
        IntegerProperty.create("blades", 0, 7);

    public static boolean supported(BlockState state) {
        return state.hasProperty(KIND);
    }

    public static BladeKind kind(BlockState state) {
        return supported(state) ? state.getValue(KIND) : BladeKind.EMPTY;
    }

    public static int count(BlockState state) {
        return supported(state) ? state.getValue(COUNT) : 0;
    }

    public static double thrust(BlockState state) {
        BladeKind kind = kind(state);
        // Only WOODEN uses the wooden config base; ANDESITE and COPPER share the andesite base, so
        // COPPER with 4 blades gives base * 4 * .35 = 1.4 * base.
        double base = kind == BladeKind.WOODEN
            ? AeroConfig.server().physics.woodenPropellerThrust.get()
            : AeroConfig.server().physics.andesitePropellerThrust.get();
        return base * kind.multiplier(count(state));
    }

    public static double airflow(BlockState state) {
        BladeKind kind = kind(state);
        // Airflow is all or nothing: the full config airflow once the multiplier is nonzero,
        // whatever the blade count.
        if (kind.multiplier(count(state)) == 0) return 0;
        return kind == BladeKind.WOODEN
            ? AeroConfig.server().physics.woodenPropellerAirflow.get()
            : AeroConfig.server().physics.andesitePropellerAirflow.get();
    }

    public static BlockState insert(BlockState state, BladeKind candidate) {
        // Rejection returns the same instance, so callers can detect it with ==.
        if (!supported(state) || candidate == BladeKind.EMPTY) return state;
        BladeKind current = kind(state);
        int count = count(state);
        // Blade types cannot be mixed on one hub
        if (count > 0 && current != candidate || count >= candidate.maximum) return state;
        return state.setValue(KIND, candidate).setValue(COUNT, count + 1);
    }

    public static BlockState remove(BlockState state) {
        int count = count(state);
        if (count == 0) return state;
        // Removing the last blade resets the kind to EMPTY, so any material can be installed next.
        return state.setValue(COUNT, count - 1)
            .setValue(KIND, count == 1 ? BladeKind.EMPTY : kind(state));
    }
}
