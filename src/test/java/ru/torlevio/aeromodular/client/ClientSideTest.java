/*
 * Checks the client-side pieces after a CLIENT load: renderer and visual registration, ponder
 * scenes, the JEI ingredient list and item tooltips. hub places an upward-facing andesite
 * propeller in a new client level, sets its speed and ticks it once; render and drawn turn it into
 * the list of parts drawn into one render type, while visual and shown turn it into the Flywheel
 * instances still on display. PropBlurTest reuses these static helpers.
 * VisualizationManager.backendOn is a static switch, so a test that turns it on must turn it off
 * again for the tests after it.
 */
package ru.torlevio.aeromodular.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;

import dev.engine_room.flywheel.api.visual.*;
import dev.engine_room.flywheel.api.visualization.*;
import dev.engine_room.flywheel.lib.instance.*;
import dev.engine_room.flywheel.lib.visualization.*;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.*;
import dev.eriksonn.aeronautics.index.*;

import java.util.*;

import mezz.jei.library.*;

import net.createmod.ponder.foundation.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;

import org.junit.jupiter.api.*;

import ru.torlevio.aeromodular.*;
import ru.torlevio.aeromodular.client.ponder.*;

class ClientSideTest {
    static final BlockPos POS = new BlockPos(0, 1, 0);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT, false);
    }

    /**
     * The speed is set before the tick because the tick advances the angle from it and builds the
     * propeller shape on its first call.
     */
    static BasePropellerBlockEntity hub(BladeKind kind, int count, float speed) {
        Level level = new Level(true);
        // FACING is set to UP because the block entity reads its direction from that property.
        level.setBlock(POS, AeroBlocks.ANDESITE_PROPELLER.getDefaultState().setValue(BasePropellerBlock.FACING, Direction.UP)
            .setValue(Blades.KIND, kind).setValue(Blades.COUNT, count), 3);
        BasePropellerBlockEntity be = (BasePropellerBlockEntity) level.getBlockEntity(POS);
        be.rotationSpeed = speed;
        be.tick();
        return be;
    }

    @SuppressWarnings("unchecked")
    static MultiBufferSource render(BasePropellerBlockEntity be) {
        MultiBufferSource buffers = new MultiBufferSource();
        ((BlockEntityRenderer<BasePropellerBlockEntity>) BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context())
            .get(be.getType())).render(be, .5f, new PoseStack(), buffers, 0, 0);
        return buffers;
    }

    static List<String> drawn(MultiBufferSource buffers, RenderType type) {
        // Each part becomes its model path, "@" and the top byte of its colour; >>> 24 keeps that
        // byte unsigned, so opaque white 0xFFFFFFFF gives 255, not -1.
        return buffers.getBuffer(type).drawn.stream().map(part -> part.model.path() + "@" + (part.color >>> 24)).toList();
    }

    @SuppressWarnings("unchecked")
    static DynamicVisual visual(VisualizationContext context, BasePropellerBlockEntity be) {
        // Creates the visual through the factory registered for this block entity type, at partial
        // tick 0.
        return (DynamicVisual) ((SimpleBlockEntityVisualizer.Factory<BasePropellerBlockEntity>) SimpleBlockEntityVisualizer.FACTORIES.get(be.getType())).create(context, be, 0);
    }

    static List<AbstractInstance> shown(VisualizationContext context) {
        // Instances that are deleted or hidden are left out; the cast requires every created
        // instance to be an AbstractInstance.
        return context.instances.stream().map(AbstractInstance.class::cast).filter(instance -> !instance.deleted && instance.visible).toList();
    }

    @Test
    void clientSetupInstallsRenderersVisualsAndPonder() {
        var renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        assertEquals(2, renderers.size());
        renderers.values().forEach(renderer -> assertInstanceOf(ModularRenderer.class, renderer));
        // Visuals must be registered for exactly the two types that get renderers.
        assertEquals(renderers.keySet(), SimpleBlockEntityVisualizer.FACTORIES.keySet());
        assertEquals(Set.copyOf(ModularPonderPlugin.COMPONENTS), PonderIndex.SCENES.keySet());
    }

    @Test
    void rendererDrawsTheHubAndAnOpaqueBladeForEachInstalled() {
        String blade = "block/andesite_blade@255";
        // Three andesite blades draw the half shaft, the hub and three opaque blades in that
        // order; with no blades only the shaft and hub remain.
        assertEquals(List.of("block/shaft_half@255", "block/hub@255", blade, blade, blade), drawn(render(hub(BladeKind.ANDESITE, 3, 32)), RenderType.SOLID));
        assertEquals(List.of("block/shaft_half@255", "block/hub@255"), drawn(render(hub(BladeKind.EMPTY, 0, 32)), RenderType.SOLID));
        VisualizationManager.backendOn = true;
        // With the visualization backend on, the renderer draws nothing, leaving the hub to the
        // visual.
        assertTrue(drawn(render(hub(BladeKind.ANDESITE, 3, 32)), RenderType.SOLID).isEmpty());
        VisualizationManager.backendOn = false;
    }

    @Test
    void visualShowsAnInstanceForEachBladeAndRebuildsOnAStateChange() {
        BasePropellerBlockEntity be = hub(BladeKind.COPPER, 3, 32);
        VisualizationContext context = new VisualizationContext();
        DynamicVisual visual = visual(context, be);
        // Three blades show 5 instances, so 2 of them are not blades.
        assertEquals(5, shown(context).size());
        be.getLevel().setBlock(POS, be.getBlockState().setValue(Blades.COUNT, 4), 3);
        visual.beginFrame(() -> .5f);
        // After COUNT rises to 4, one frame must show 6, so the visual picks up the new state in
        // beginFrame without update being called.
        assertEquals(6, shown(context).size());
    }

    @Test
    void tierScenesPlayInOrderToTheirEnd() {
        // Both the copper blade and the andesite propeller must lead to the same three tier
        // scenes, in order.
        for (String component : List.of("aeromodular:copper_blade", "aeronautics:andesite_propeller")) {
            List<PonderScene> scenes = PonderIndex.SCENES.get(ResourceLocation.parse(component));
            assertEquals(List.of("tier_1_wooden", "tier_2_andesite", "tier_3_copper"), scenes.stream().map(scene -> scene.id.path()).toList());
            scenes.forEach(PonderScene::play);
            assertTrue(scenes.stream().allMatch(scene -> scene.finished));
            // After each scene plays to its end, the block at (3, 2, 3) must hold 6 wooden, 6
            // andesite and then 4 copper blades.
            assertEquals(List.of("wooden 6", "andesite 6", "copper 4"), scenes.stream().map(scene -> scene.world.getBlockState(new BlockPos(3, 2, 3)))
                .map(state -> Blades.kind(state).id + " " + Blades.count(state)).toList());
        }
    }

    @Test
    void jeiListsTheBladesAndHidesTheWoodenPropeller() {
        List<ItemStack> list = JeiRuntime.get().ingredients;
        for (var item : List.of(ModularPropellers.WOODEN.get(), ModularPropellers.ANDESITE.get(), ModularPropellers.COPPER.get(), AeroBlocks.ANDESITE_PROPELLER.asItem()))
            assertTrue(list.stream().anyMatch(stack -> stack.is(item)));
        // The wooden propeller must be hidden from JEI while the andesite hub stays listed.
        assertTrue(list.stream().noneMatch(stack -> stack.is(AeroBlocks.WOODEN_PROPELLER.asItem())));
    }

    @Test
    void tooltipsCarryTheBladeAndGeneralHints() {
        String hint = Component.translatable("aeromodular.hint").getString();
        // The andesite blade's hint is filled with 6 and 25 and followed by the general hint.
        assertEquals(List.of("Andesite Propeller Blade", Component.translatable("aeromodular.blade_hint", 6, 25).getString(), hint), lines(ModularPropellers.ANDESITE.toStack()));
        // Aeronautics' own item names come out as raw translation keys in these tests, so those
        // lines match the key itself; the smart propeller gets no hint line.
        assertEquals(List.of("block.aeronautics.wooden_propeller", hint), lines(AeroBlocks.WOODEN_PROPELLER.asStack()));
        assertEquals(List.of("block.aeronautics.smart_propeller"), lines(AeroBlocks.SMART_PROPELLER.asStack()));
    }

    static List<String> lines(ItemStack stack) {
        return stack.getTooltipLines().stream().map(Component::getString).toList();
    }
}
