/*
 * Client setup hook that adds the Ponder plugin and forces the blade models to load. It then
 * queues work that installs this mod's block-entity renderer and Flywheel visualizer for both the
 * andesite and the wooden propeller block entity types. The renderer and the visual read the same
 * blade state from the block, and the renderer stands down whenever Flywheel visualization is
 * supported, so a propeller is drawn by one path at a time.
 */
package ru.torlevio.aeromodular.client;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlockEntity;
import dev.eriksonn.aeronautics.index.AeroBlockEntityTypes;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.LoggerFactory;

import ru.torlevio.aeromodular.client.ponder.ModularPonderPlugin;

@EventBusSubscriber(modid = "aeromodular", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        PonderIndex.addPlugin(new ModularPonderPlugin());
        BladeModels.init();
        // Registration is queued onto the main thread rather than run during parallel setup.
        event.enqueueWork(() -> {
            // The registered types are cast through a wildcard to the propeller block entity type
            // that the renderer expects.
            BlockEntityRenderers.register((BlockEntityType<BasePropellerBlockEntity>) (BlockEntityType<?>) AeroBlockEntityTypes.ANDESITE_PROPELLER.get(), ModularRenderer::new);
            BlockEntityRenderers.register((BlockEntityType<BasePropellerBlockEntity>) (BlockEntityType<?>) AeroBlockEntityTypes.WOODEN_PROPELLER.get(), ModularRenderer::new);
            // Vanilla rendering is never skipped, so the block-entity renderer is still called; it
            // returns at once when the level supports visualization.
            SimpleBlockEntityVisualizer.<BasePropellerBlockEntity>builder((BlockEntityType<BasePropellerBlockEntity>) (BlockEntityType<?>) AeroBlockEntityTypes.ANDESITE_PROPELLER.get())
                    .factory((context, blockEntity, partialTick) -> new ModularVisual<>(context, blockEntity, partialTick))
                    .skipVanillaRender(blockEntity -> false)
                    .apply();
            SimpleBlockEntityVisualizer.<BasePropellerBlockEntity>builder((BlockEntityType<BasePropellerBlockEntity>) (BlockEntityType<?>) AeroBlockEntityTypes.WOODEN_PROPELLER.get())
                    .factory((context, blockEntity, partialTick) -> new ModularVisual<>(context, blockEntity, partialTick))
                    .skipVanillaRender(blockEntity -> false)
                    .apply();
            LoggerFactory.getLogger("aeromodular").info("Installed modular propeller renderers and Flywheel visuals after Registrate setup");
        });
    }
}
