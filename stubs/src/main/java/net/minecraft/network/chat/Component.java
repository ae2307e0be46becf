// Stand-in of Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;
import net.minecraft.locale.*;

public class Component {
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public Component withStyle(ChatFormatting style) { return this; }

    /** A key without text shows as the key itself, as in the game. */
    public String getString() { return String.format(Locale.ROOT, Language.getInstance().getOrDefault(key), args); }

    @Override public String toString() { return getString(); }
}
