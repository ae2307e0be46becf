/*
 * Checks the server-side rules of the modular propellers: blade names, which hubs carry the blade
 * properties, creative-tab order, the registered game tests, the goggle tooltip, shape rebuilding
 * and right-click install and removal. The mod is loaded once for the dedicated server before any
 * test runs, so all tests share the registries that load fills. Tests that need a world build a
 * fresh ServerLevel and place a hub state from hub at POS. click fires a right-click event on the
 * NeoForge bus, and assertSaid checks the player's latest reply, so the click test's steps depend
 * on running in order against one level and one player.
 */
package ru.torlevio.aeromodular;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.*;

import dev.eriksonn.aeronautics.config.*;
import dev.eriksonn.aeronautics.content.blocks.propeller.small.*;
import dev.eriksonn.aeronautics.index.*;
import dev.simulated_team.simulated.registrate.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.gametest.framework.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.event.entity.player.*;

import org.junit.jupiter.api.*;

class GameSideTest {
    /**
     * Every placed hub goes here, and click aims at this same block, at its centre and top face.
     */
    static final BlockPos POS = new BlockPos(0, 1, 0);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER, false);
    }

    /**
     * Tests compare these states with assertSame, so this relies on setValue giving back the one
     * shared state object for each combination of values.
     */
    static BlockState hub(BladeKind kind, int count) {
        return AeroBlocks.ANDESITE_PROPELLER.getDefaultState().setValue(Blades.KIND, kind).setValue(Blades.COUNT, count);
    }

    @Test
    void bladeItemsAreNamedByTheLangFile() {
        // These names come from the language file, so changing its keys or entries breaks this
        // test.
        assertEquals("Wooden Propeller Blade", ModularPropellers.WOODEN.toStack().getHoverName().getString());
        assertEquals("Copper Helicopter Blade", ModularPropellers.COPPER.toStack().getHoverName().getString());
    }

    @Test
    void onlyWoodenAndAndesitePropellersCarryBlades() {
        assertSame(BladeKind.EMPTY, AeroBlocks.WOODEN_PROPELLER.getDefaultState().getValue(Blades.KIND));
        assertEquals(0, AeroBlocks.ANDESITE_PROPELLER.getDefaultState().getValue(Blades.COUNT));
        // hasProperty is used because getValue throws when a state lacks the property.
        assertFalse(AeroBlocks.SMART_PROPELLER.getDefaultState().hasProperty(Blades.KIND));
    }

    @Test
    void creativeTabListsTheBladesAfterTheAndesiteHub() {
        // Suppliers are resolved so items can be found by index and compared by identity.
        List<Item> tab = SimulatedRegistrate.TAB_ITEMS.stream().map(Supplier::get).toList();
        int hub = tab.indexOf(AeroBlocks.ANDESITE_PROPELLER.asItem());
        // The three blades must follow the hub directly, in wooden, andesite, copper order; for
        // example, with the hub at index 5 the sublist covers indices 6 to 8.
        assertEquals(List.of(ModularPropellers.WOODEN.get(), ModularPropellers.ANDESITE.get(), ModularPropellers.COPPER.get()), tab.subList(hub + 1, hub + 4));
        assertFalse(tab.contains(AeroBlocks.WOODEN_PROPELLER.asItem()));
        // The blades must fall in the same tab section as the andesite hub.
        assertEquals(SimulatedRegistrate.sectionOf(tab.get(hub)), SimulatedRegistrate.sectionOf(ModularPropellers.COPPER.get()));
    }

    @Test
    void gameTestsPass() {
        assertEquals(0, GameTestServer.runTests(ModLoader.getModClasses()));
    }

    @Test
    void goggleTooltipListsBladesKindThrustAndTheTwoBladeHint() {
        ServerLevel level = new ServerLevel();
        // Three copper blades give 105% thrust; after the first pass the loop swaps in the lines
        // for one blade, which reports 0% and adds the two-blade hint.
        List<String> expected = List.of("Blades: 3/4", "Material: copper", "Thrust: 105% of the stock propeller");
        for (int count : new int[] {3, 1}) {
            // Flag 3 is Minecraft's combination of notifying neighbours and sending the change to
            // clients.
            level.setBlock(POS, hub(BladeKind.COPPER, count), 3);
            List<Component> lines = new ArrayList<>();
            // The call must return true even for one blade, and a new list is made on each pass so
            // only that pass's lines are compared.
            assertTrue(((BasePropellerBlockEntity) level.getBlockEntity(POS)).addToGoggleTooltip(lines, false));
            assertEquals(expected, lines.stream().map(Component::getString).toList());
            expected = List.of("Blades: 1/4", "Material: copper", "Thrust: 0% of the stock propeller", "Install at least two blades to produce thrust");
        }
    }

    @Test
    void aStateChangeRebuildsTheShapeWithTheKindsRadius() {
        ServerLevel level = new ServerLevel();
        level.setBlock(POS, hub(BladeKind.COPPER, 1), 3);
        // be is fetched once, so the test relies on the level keeping the same block entity when
        // only the state's values change.
        BasePropellerBlockEntity be = (BasePropellerBlockEntity) level.getBlockEntity(POS);
        be.tick();
        level.setBlock(POS, hub(BladeKind.WOODEN, 2), 3);
        be.tick();
        // A single layer with the wooden radius shows that the shape is rebuilt for the new kind
        // rather than given an extra layer.
        assertEquals(List.of(new PropellerShape.Layer(be.getOffset(), BladeKind.WOODEN.radius)), be.prop.getLayers());
        // Airflow must follow the wooden setting, 1.2 with this config, once the kind changes.
        assertEquals(AeroConfig.server().physics.woodenPropellerAirflow.get(), be.getConfigAirflow());
    }

    /**
     * Replaces the main hand with a new stack of one item (Items.AIR leaves the hand empty) and
     * returns the posted event so callers can check cancellation.
     */
    static PlayerInteractEvent.RightClickBlock click(Player player, Item held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, POS,
            new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false)));
    }

    /**
     * Compares the text of the player's most recent message with the resolved text of the key.
     */
    static void assertSaid(String key, Player player) {
        assertEquals(Component.translatable(key).getString(), player.messages.getLast().getString());
    }

    @Test
    void clicksInstallRefuseAndRemoveByTheRules() {
        ServerLevel level = new ServerLevel();
        level.setBlock(POS, hub(BladeKind.COPPER, 4), 3);
        FakePlayer player = new FakePlayer(level, new GameProfile(UUID.randomUUID(), "Tester"));
        click(player, ModularPropellers.COPPER.get());
        assertSaid("aeromodular.full", player);
        click(player, ModularPropellers.WOODEN.get());
        // A wooden blade on a full copper hub is refused for mixing kinds, not for being full, so
        // the kind check is reported ahead of the capacity check.
        assertSaid("aeromodular.no_mixing", player);

        // With a full inventory the removed blade drops at the player.
        player.setShiftKeyDown(true);
        // 36 stacks of 64 fill the main inventory slots, so the removed blade cannot go back into
        // it.
        for (int i = 0; i < 36; i++) player.getInventory().add(new ItemStack(AeroBlocks.SMART_PROPELLER.asItem(), 64));
        click(player, Items.AIR);
        assertTrue(((ItemEntity) level.entities.getLast()).getItem().is(ModularPropellers.COPPER));
        // One click on four blades leaves 4 - 1 = 3, reported as a plain message, and a sound has
        // been played.
        assertEquals("Blades installed: 3/4", player.messages.getLast().getString());
        assertFalse(level.sounds.isEmpty());

        // Creative takes blades off without returning them, and installs without using the stack.
        player.getAbilities().instabuild = true;
        // In creative, three of these clicks take off the remaining blades and the fourth finds
        // the hub empty; the level still holds only the one earlier dropped item.
        for (int i = 0; i < 4; i++) click(player, Items.AIR);
        assertEquals(1, level.entities.size());
        assertSaid("aeromodular.empty", player);
        player.setShiftKeyDown(false);
        click(player, ModularPropellers.WOODEN.get());
        // Creative leaves the single held blade at count 1 after installing it.
        assertEquals(1, player.getMainHandItem().getCount());
        assertSame(hub(BladeKind.WOODEN, 1), level.getBlockState(POS));

        // Where the player may not build the click is taken, but nothing changes.
        player.getAbilities().mayBuild = false;
        assertTrue(click(player, ModularPropellers.WOODEN.get()).isCanceled());
        assertSame(hub(BladeKind.WOODEN, 1), level.getBlockState(POS));
        // An item that is not a blade leaves the event uncancelled, so normal right-click handling
        // goes on.
        assertFalse(click(player, AeroBlocks.SMART_PROPELLER.asItem()).isCanceled());

        // The client only cancels, with success.
        Level client = new Level(true);
        client.setBlock(POS, hub(BladeKind.EMPTY, 0), 3);
        // The anonymous subclass gives a plain Player bound to the client-side level.
        PlayerInteractEvent.RightClickBlock event = click(new Player(client) {}, ModularPropellers.WOODEN.get());
        assertTrue(event.isCanceled() && event.getCancellationResult() == InteractionResult.SUCCESS && Blades.count(client.getBlockState(POS)) == 0);
    }
}
