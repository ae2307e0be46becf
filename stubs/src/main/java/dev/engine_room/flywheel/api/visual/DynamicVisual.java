// Stand-in of Flywheel's DynamicVisual.
package dev.engine_room.flywheel.api.visual;

public interface DynamicVisual extends Visual {
    /**
     * Called directly here; Flywheel's DynamicVisual hands back a frame plan instead.
     */
    void beginFrame(Context context);

    interface Context {
        float partialTick();
    }
}
