// Stand-in of Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putInt(String key, int value) { tags.put(key, value); }
    public void putFloat(String key, float value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    /**
     * A value stored with putInt reads back as 0 here, while Minecraft converts any numeric tag to
     * a float.
     */
    public float getFloat(String key) { return tags.get(key) instanceof Float value ? value : 0; }
    public String getString(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public boolean contains(String key) { return tags.containsKey(key); }
    public void remove(String key) { tags.remove(key); }
}
