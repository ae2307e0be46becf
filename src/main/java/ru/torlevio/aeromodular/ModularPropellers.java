/*
 * Registers the three blade items, places them in the creative listing right after the Aeronautics
 * andesite hub, and handles right-clicks on blocks that carry blade properties. A click with a
 * blade item installs one blade through Blades.insert and uses up the item outside creative mode.
 * A sneaking click with an empty hand removes one blade through Blades.remove and gives its item
 * back. kind and item translate between item stacks and BladeKind values in both directions.
 */
package ru.torlevio.aeromodular;

import dev.eriksonn.aeronautics.index.AeroBlocks;
import dev.simulated_team.simulated.registrate.SimulatedRegistrate;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(ModularPropellers.ID)
public final class ModularPropellers {
    public static final String ID = "aeromodular";
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ID);

    public static final DeferredItem<Item> WOODEN = ITEMS.registerSimpleItem("wooden_blade");
    public static final DeferredItem<Item> ANDESITE = ITEMS.registerSimpleItem("andesite_blade");
    public static final DeferredItem<Item> COPPER = ITEMS.registerSimpleItem("copper_blade");

    /**
     * The item register is attached to the mod bus, while the interaction handler goes on the game
     * event bus, where player interaction events are posted.
     */
    public ModularPropellers(IEventBus modBus) {
        ITEMS.register(modBus);
        modBus.addListener(this::setupCreativeSection);
        NeoForge.EVENT_BUS.addListener(this::interact);
    }

    private void setupCreativeSection(FMLCommonSetupEvent event) {
        // The list edit is queued onto the main thread and also locks TAB_ITEMS, so the removal
        // and the insertion happen as one step.
        event.enqueueWork(() -> {
            Item hub = AeroBlocks.ANDESITE_PROPELLER.asItem();
            ResourceLocation section = Objects.requireNonNull(
                SimulatedRegistrate.sectionOf(hub), "Aeronautics propeller section");
            synchronized (SimulatedRegistrate.TAB_ITEMS) {
                List<Supplier<Item>> items = SimulatedRegistrate.TAB_ITEMS;
                // Removing the blades first keeps them from being listed twice if the list already
                // holds them; the complete wooden propeller is dropped from the listing here as
                // well.
                items.removeIf(supplier -> {
                    Item item = supplier.get();
                    return item == AeroBlocks.WOODEN_PROPELLER.asItem()
                        || item == WOODEN.get() || item == ANDESITE.get() || item == COPPER.get();
                });

                // Blades are listed right after the andesite hub, or at the end if it is missing
                int insertion = items.size();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).get() == hub) {
                        insertion = i + 1;
                        break;
                    }
                }
                for (DeferredItem<Item> blade : List.of(WOODEN, ANDESITE, COPPER)) {
                    // Each blade is mapped to the hub's section, which must exist or
                    // requireNonNull throws; the advancing index keeps the order wooden, andesite,
                    // copper.
                    SimulatedRegistrate.ITEM_TO_SECTION.put(blade.getId(), section);
                    items.add(insertion++, blade::get);
                }
            }
        });
    }

    public static BladeKind kind(ItemStack stack) {
        if (stack.is(WOODEN)) return BladeKind.WOODEN;
        if (stack.is(ANDESITE)) return BladeKind.ANDESITE;
        if (stack.is(COPPER)) return BladeKind.COPPER;
        return BladeKind.EMPTY;
    }

    public static Item item(BladeKind kind) {
        return switch (kind) {
            case WOODEN -> WOODEN.get();
            case ANDESITE -> ANDESITE.get();
            case COPPER -> COPPER.get();
            case EMPTY -> Items.AIR;
        };
    }

    private void interact(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        if (!Blades.supported(state)) return;

        ItemStack stack = event.getItemStack();
        BladeKind kind = kind(stack);
        // Sneaking with an empty hand takes one blade off
        boolean removing = player.isShiftKeyDown() && stack.isEmpty();
        // Any other item, or an empty hand without sneaking, leaves the event to normal handling.
        if (kind == BladeKind.EMPTY && !removing) return;

        // Cancelling on both sides stops the block's own use action. The client only reports
        // success, and only the server edits the block, after checking build and interaction
        // permission.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
        if (level.isClientSide || !player.mayBuild() || !level.mayInteract(player, pos)) return;

        BlockState next = removing ? Blades.remove(state) : Blades.insert(state, kind);
        if (next == state) {
            // A failed removal can only mean an empty hub. A failed insert means either that
            // another material is already on the hub or that the count has reached this material's
            // maximum.
            player.displayClientMessage(Component.translatable("aeromodular." + (
                removing ? "empty"
                    : Blades.count(state) > 0 && Blades.kind(state) != kind ? "no_mixing" : "full")), true);
            return;
        }

        level.setBlock(pos, next, Block.UPDATE_ALL);
        // Marks the block entity as changed so the edit is saved with it.
        if (level.getBlockEntity(pos) != null) level.getBlockEntity(pos).setChanged();

        if (removing) {
            if (!player.isCreative()) {
                // The item comes from the state before removal, because removing the last blade
                // turns the kind into EMPTY, which maps to air; if the inventory is full, the item
                // is dropped at the player instead.
                ItemStack removed = new ItemStack(item(Blades.kind(state)));
                if (!player.getInventory().add(removed)) player.drop(removed, false);
            }
        } else if (!player.isCreative()) {
            stack.shrink(1);
        }
        level.playSound(null, pos, SoundEvents.IRON_TRAPDOOR_CLOSE, SoundSource.BLOCKS,
            .6f, removing ? .8f : 1.3f);
        // Reports the new count against the material maximum, e.g. 3 of 7 for wooden blades.
        player.displayClientMessage(Component.translatable("aeromodular.installed",
            Blades.count(next), Blades.kind(next).maximum), true);
    }
}
