// Stand-in of Minecraft's RenderType.
package net.minecraft.client.renderer;

public enum RenderType {
    SOLID, TRANSLUCENT;

    public static RenderType solid() { return SOLID; }
    public static RenderType translucent() { return TRANSLUCENT; }
}
