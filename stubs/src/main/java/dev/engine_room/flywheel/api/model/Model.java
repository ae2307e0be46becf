// Stand-in of Flywheel's Model.
package dev.engine_room.flywheel.api.model;

public interface Model {}
