/*
 * With ModLoader's second flag set to true, checks that fast-spinning hubs show their blades as
 * blurred copies. Both tests build their hubs at speed 256 through ClientSideTest's helpers and
 * take the expected counts from BlurCompat.samples of the blur angle.
 */
package ru.torlevio.aeromodular.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.engine_room.flywheel.api.visualization.*;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.*;
import dev.lopyluna.prop_blur.rendering.*;

import java.util.*;

import net.minecraft.client.renderer.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;

import org.junit.jupiter.api.*;

import ru.torlevio.aeromodular.*;

class PropBlurTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT, true);
    }

    @Test
    void rendererDrawsTranslucentCopiesOfEachBlade() {
        BasePropellerBlockEntity be = ClientSideTest.hub(BladeKind.ANDESITE, 3, 256);
        int samples = BlurCompat.samples(PropellerUtils.getBlurDeg(be));
        MultiBufferSource buffers = ClientSideTest.render(be);
        assertEquals(List.of("block/shaft_half@255", "block/hub@255"), ClientSideTest.drawn(buffers, RenderType.SOLID));
        // Each of the 3 blades is drawn once per sample at the alpha getAlpha gives for that
        // count; for example, 4 samples would give 12 translucent entries.
        assertEquals(Collections.nCopies(3 * samples, "block/andesite_blade@" + PropellerUtils.getAlpha(samples)), ClientSideTest.drawn(buffers, RenderType.TRANSLUCENT));
    }

    @Test
    void visualShowsSamplesOfItsHiddenBlurPool() {
        BasePropellerBlockEntity be = ClientSideTest.hub(BladeKind.COPPER, 3, 256);
        VisualizationContext context = new VisualizationContext();
        ClientSideTest.visual(context, be).beginFrame(() -> .5f);
        // The visual keeps its 5 normal instances plus a pool of 20 for each blade, 65 in all.
        assertEquals(5 + 3 * 20, context.instances.size());
        // Only 2 plus 3 times the sample count are shown, so the 3 plain blades are hidden while
        // blurring.
        assertEquals(2 + 3 * BlurCompat.samples(PropellerUtils.getBlurDeg(be)), ClientSideTest.shown(context).size());
    }
}
