// Stand-in of Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent IRON_TRAPDOOR_CLOSE = new SoundEvent(ResourceLocation.parse("block.iron_trapdoor.close"));
}
