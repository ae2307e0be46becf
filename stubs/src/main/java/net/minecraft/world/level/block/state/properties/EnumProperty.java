// Stand-in of Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

import net.minecraft.util.*;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    protected EnumProperty(String name, Class<T> type) { super(name, List.of(type.getEnumConstants())); }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> type) {
        return new EnumProperty<>(name, type);
    }
}
