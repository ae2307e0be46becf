/*
 * Builds the Flywheel partial models for the hub and for each non-empty blade kind in normal and
 * reversed form. They are indexed by kind ordinal and the reversed flag, and the renderer and the
 * visual look them up through blade().
 */
package ru.torlevio.aeromodular.client;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.resources.ResourceLocation;

import ru.torlevio.aeromodular.BladeKind;

public final class BladeModels {
    public static final PartialModel HUB = model("hub");

    private static final PartialModel[][] BLADES = new PartialModel[4][2];

    static {
        for (BladeKind k : BladeKind.values())
            if (k != BladeKind.EMPTY) {
                BLADES[k.ordinal()][0] = model(k.id + "_blade");
                BLADES[k.ordinal()][1] = model(k.id + "_blade_reversed");
            }
    }

    private static PartialModel model(String path) {
        return PartialModel.of(ResourceLocation.fromNamespaceAndPath("aeromodular", "block/" + path));
    }

    /**
     * The EMPTY row is never filled, so this returns null for EMPTY; callers check for EMPTY
     * first.
     */
    public static PartialModel blade(BladeKind kind, boolean reversed) {
        return BLADES[kind.ordinal()][reversed ? 1 : 0];
    }

    /**
     * Calling it forces class initialization, so every model above is created during client setup.
     */
    public static void init() {}
}
