// Stand-in of Flywheel's Visual.
package dev.engine_room.flywheel.api.visual;

public interface Visual {
    void update(float partialTick);

    void delete();
}
