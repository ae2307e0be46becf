/*
 * GameTests that check blade behaviour on Aeronautics propeller hubs placed in an empty structure.
 * One test walks every material from zero blades up to its maximum, comparing the block entity's
 * thrust and active flag with values computed here and checking that mixing and overfilling are
 * refused. Another drives the real right-click handler with a fake player to check item use,
 * drops, removal, the saved version marker and recipe loading. The last reloads hubs with that
 * marker stripped and checks that no blades or thrust appear.
 */
package ru.torlevio.aeromodular;

import com.mojang.authlib.GameProfile;

import dev.eriksonn.aeronautics.config.AeroConfig;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlock;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlockEntity;
import dev.eriksonn.aeronautics.index.AeroBlocks;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

@GameTestHolder(ModularPropellers.ID)
@PrefixGameTestTemplate(false)
public class PropellerGameTests {
    @GameTest(template = "empty", timeoutTicks = 100)
    public static void balanceAndLimits(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        BlockPos pos = helper.absolutePos(new BlockPos(1, 1, 1));
        BlockState base = AeroBlocks.ANDESITE_PROPELLER.getDefaultState()
            .setValue(BasePropellerBlock.FACING, Direction.UP);

        helper.assertTrue(Blades.count(base) == 0, "New hub must be empty");
        for (BladeKind kind : BladeKind.values()) {
            if (kind == BladeKind.EMPTY) continue;
            BlockState state = base;
            // Runs one step past the last count that can be inserted, so the final insert must be
            // refused.
            for (int blades = 0; blades <= kind.maximum; blades++) {
                level.setBlock(pos, state, Block.UPDATE_ALL);
                var propeller = (BasePropellerBlockEntity) level.getBlockEntity(pos);
                // A fixed spin speed makes the expected thrust depend only on material and blade
                // count.
                propeller.rotationSpeed = 30f;
                double baseThrust = kind == BladeKind.WOODEN
                    ? AeroConfig.server().physics.woodenPropellerThrust.get()
                    : AeroConfig.server().physics.andesitePropellerThrust.get();
                // Repeats the per-blade values of BladeKind, so a change there makes this test
                // fail.
                double perBladeThrust = switch (kind) {
                    case WOODEN -> .5;
                    case ANDESITE -> .25;
                    case COPPER -> .35;
                    case EMPTY -> 0;
                };
                // Example: ANDESITE with 4 blades expects baseThrust * 100 * 4 * .25 = 100 *
                // baseThrust; no cap applies because blades never exceeds the maximum here.
                double expected = blades < 2 ? 0 : baseThrust * 100 * blades * perBladeThrust;

                helper.assertTrue(Math.abs(propeller.getThrust() - expected) < .0001,
                    "Actual thrust: " + kind + " / " + blades + " expected " + expected + ", got " + propeller.getThrust());
                // Active physics must switch on at exactly two blades, in line with the zero
                // multiplier below two.
                helper.assertTrue(propeller.isActive() == blades >= 2,
                    "Minimum two blades gates active physics");

                if (blades > 0) {
                    // Every other kind, EMPTY included, must leave a hub that already has blades
                    // unchanged.
                    for (BladeKind other : BladeKind.values()) {
                        if (other != kind) helper.assertTrue(Blades.insert(state, other) == state,
                            "Mixed blade types must be rejected");
                    }
                }
                BlockState inserted = Blades.insert(state, kind);
                // At the maximum the insert is refused, so the count stays at the maximum instead
                // of growing.
                helper.assertTrue(Blades.count(inserted) == Math.min(blades + 1, kind.maximum),
                    "Exact material-specific maximum");
                state = inserted;
            }
        }

        // The smart propeller's states lack the blade kind property, so Blades treats it as
        // unsupported.
        helper.assertTrue(!Blades.supported(AeroBlocks.SMART_PROPELLER.getDefaultState()),
            "Autobalanced propeller remains untouched");
        helper.succeed();
    }

    /**
     * Posts the event straight to the game bus, where it reaches the mod's interact handler as a
     * main-hand click on the top face at the block centre.
     */
    private static void click(FakePlayer player, BlockPos pos) {
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(
            player, InteractionHand.MAIN_HAND, pos,
            new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
    }

    @GameTest(template = "empty", timeoutTicks = 100)
    public static void inventoryDropsAndPersistence(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        BlockPos pos = helper.absolutePos(new BlockPos(1, 1, 1));
        level.setBlock(pos, AeroBlocks.ANDESITE_PROPELLER.getDefaultState(), Block.UPDATE_ALL);
        // The fake player is not in creative mode, so each accepted blade shrinks the held stack.
        FakePlayer player = new FakePlayer(level, new GameProfile(UUID.randomUUID(), "BladeTest"));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModularPropellers.WOODEN.get(), 10));

        // Ten clicks with ten wooden blades: seven fill the hub, and the last three are refused as
        // full, leaving three in hand.
        for (int i = 0; i < 10; i++) click(player, pos);
        helper.assertTrue(Blades.count(level.getBlockState(pos)) == 7
            && player.getMainHandItem().getCount() == 3, "Survival consumes exactly 7 blades and refuses excess");

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModularPropellers.COPPER.get(), 4));
        // Copper on a hub filled with wooden blades is refused as mixing, so all four copper
        // blades stay in hand.
        click(player, pos);
        helper.assertTrue(player.getMainHandItem().getCount() == 4
            && Blades.kind(level.getBlockState(pos)) == BladeKind.WOODEN,
            "Rejected material is not consumed");

        // Drops are computed for the current state and block entity without breaking the block, so
        // the hub still holds seven blades afterwards.
        List<ItemStack> drops = Block.getDrops(level.getBlockState(pos), level, pos,
            level.getBlockEntity(pos));
        helper.assertTrue(drops.stream().filter(stack -> stack.is(ModularPropellers.WOODEN))
            .mapToInt(ItemStack::getCount).sum() == 7, "Breaking hub returns all 7 installed blades");
        helper.assertTrue(drops.stream().filter(stack -> stack.is(AeroBlocks.ANDESITE_PROPELLER.asItem()))
            .mapToInt(ItemStack::getCount).sum() == 1, "Breaking hub returns one empty hub");

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.setShiftKeyDown(true);
        // Eight sneaking clicks: seven each remove a blade, and the eighth hits an empty hub and
        // is refused, so exactly seven blades reach the inventory.
        for (int i = 0; i < 8; i++) click(player, pos);
        helper.assertTrue(Blades.count(level.getBlockState(pos)) == 0
            && player.getInventory().countItem(ModularPropellers.WOODEN.get()) == 7,
            "Removal returns each blade once");

        // Saves the emptied hub's block entity, reloads it as a copy and ticks that copy, to check
        // that loading does not add blades to the state in the world.
        CompoundTag tag = level.getBlockEntity(pos).saveWithFullMetadata(level.registryAccess());
        helper.assertTrue(tag.contains("AeroModularVersion"), "Empty new hub has migration marker");
        BlockEntity loaded = BlockEntity.loadStatic(pos, level.getBlockState(pos), tag, level.registryAccess());
        loaded.setLevel(level);
        ((BasePropellerBlockEntity) loaded).tick();
        helper.assertTrue(Blades.count(level.getBlockState(pos)) == 0,
            "Reloading an empty hub never creates free blades");

        helper.assertTrue(level.getRecipeManager()
            .byKey(ResourceLocation.fromNamespaceAndPath(ModularPropellers.ID, "copper_blade")).isPresent(),
            "Copper crafting recipe loads");
        helper.assertTrue(level.getRecipeManager()
            .byKey(ResourceLocation.fromNamespaceAndPath("aeronautics", "wooden_propeller_from_andesite")).isEmpty(),
            "Old complete wooden propeller recipe is disabled");
        helper.succeed();
    }

    @GameTest(template = "empty", timeoutTicks = 100)
    public static void missingLegacyMarkerNeverCreatesBlades(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        BlockPos pos = helper.absolutePos(new BlockPos(1, 1, 1));
        for (var block : new Block[] {
            AeroBlocks.WOODEN_PROPELLER.get(), AeroBlocks.ANDESITE_PROPELLER.get()
        }) {
            BlockState state = block.defaultBlockState();
            level.setBlock(pos, state, Block.UPDATE_ALL);
            CompoundTag tag = level.getBlockEntity(pos).saveWithFullMetadata(level.registryAccess());
            // With the marker removed, the saved data lacks this mod's version key.
            tag.remove("AeroModularVersion");
            var propeller = (BasePropellerBlockEntity)
                BlockEntity.loadStatic(pos, state, tag, level.registryAccess());
            propeller.setLevel(level);
            // Ticking the reloaded copy gives it a chance to change the block state before the
            // count is read.
            propeller.tick();
            helper.assertTrue(Blades.count(level.getBlockState(pos)) == 0,
                "Reading NBT without an addon marker must never create blades");
            // This check runs on the reloaded copy, not on the block entity in the world.
            helper.assertTrue(propeller.getThrust() == 0 && !propeller.isActive(),
                "A newly placed or old empty hub cannot create thrust");
        }
        helper.succeed();
    }
}
