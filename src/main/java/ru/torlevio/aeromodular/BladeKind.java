/*
 * Lists blade materials, each with a blade limit, a thrust per blade and a radius; multiplier
 * turns a blade count into a thrust factor that is zero below two blades or for EMPTY.
 */
package ru.torlevio.aeromodular;

import net.minecraft.util.StringRepresentable;

public enum BladeKind implements StringRepresentable {
    EMPTY("empty", 0, 0, .25f),
    WOODEN("wooden", 7, .5, 1.5f),
    ANDESITE("andesite", 6, .25, 1.0f),
    COPPER("copper", 4, .35, 1.35f);

    public final String id;
    public final int maximum;
    public final double perBladeThrust;
    public final float radius;

    BladeKind(String id, int maximum, double perBladeThrust, float radius) {
        this.id = id;
        this.maximum = maximum;
        this.perBladeThrust = perBladeThrust;
        this.radius = radius;
    }

    @Override public String getSerializedName() { return id; }

    /**
     * Blades past the maximum add nothing: WOODEN with 3 blades gives 3 * .5 = 1.5, and with 1
     * blade gives 0.
     */
    public double multiplier(int blades) {
        return blades >= 2 && this != EMPTY ? Math.min(blades, maximum) * perBladeThrust : 0;
    }
}
