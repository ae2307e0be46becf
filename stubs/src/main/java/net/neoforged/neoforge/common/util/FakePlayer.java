// Stand-in of NeoForge's FakePlayer.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.*;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class FakePlayer extends Player {
    public FakePlayer(ServerLevel level, GameProfile profile) {
        // The profile is ignored here, while NeoForge's FakePlayer keeps it.
        super(level);
    }
}
