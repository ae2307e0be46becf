// Stand-in of Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

import net.minecraft.util.*;

/**
 * Properties here compare by identity, so two created with the same name are different map keys,
 * while Minecraft's Property compares equal by value class and name.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String getName() { return name; }
    public List<T> getPossibleValues() { return values; }

    public static String getName(Comparable<?> value) {
        return value instanceof StringRepresentable named ? named.getSerializedName() : value.toString();
    }
}
