/*
 * Builds the three tier scenes shown in Ponder, one per blade material. Each public scene starts
 * from begin, which places an empty andesite propeller hub facing up at the center of a 7x7 plate,
 * then runs a fixed script of note, install, remove and power steps against that single HUB
 * position. install and remove change the hub's block state through Blades.insert and
 * Blades::remove after showing a control hint, while power spins the hub and the block below it.
 * The andesite and copper scenes open with previousTier, which stages a two-blade hub of the prior
 * material and empties it before the new material goes in.
 */
package ru.torlevio.aeromodular.client.ponder;

import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import dev.eriksonn.aeronautics.content.blocks.propeller.small.BasePropellerBlock;
import dev.eriksonn.aeronautics.index.AeroBlocks;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.InputElementBuilder;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import ru.torlevio.aeromodular.BladeKind;
import ru.torlevio.aeromodular.Blades;
import ru.torlevio.aeromodular.ModularPropellers;

public final class TierScenes {
    /**
     * Center of the 7-wide plate set up in begin (columns 0 to 6); every scene step targets this
     * one block.
     */
    private static final BlockPos HUB = new BlockPos(3, 2, 3);
    /**
     * Hub center on x and z, raised to 2.8 so texts and control hints point near the top of the
     * hub block.
     */
    private static final Vec3 FOCUS = new Vec3(3.5, 2.8, 3.5);

    /**
     * The hub is written with KIND EMPTY and COUNT 0 before showSection reveals the column from y
     * 1 to 2, so it appears already empty; the idle calls let the plate and hub appear before the
     * first text.
     */
    private static CreateSceneBuilder begin(SceneBuilder sceneBuilder, SceneBuildingUtil util, String title, String subtitle) {
        CreateSceneBuilder builder = new CreateSceneBuilder(sceneBuilder);
        builder.title(title, subtitle);
        builder.configureBasePlate(0, 0, 7);
        builder.scaleSceneView(0.9f);
        builder.showBasePlate();
        builder.idle(10);
        builder.world().setBlock(HUB, AeroBlocks.ANDESITE_PROPELLER.getDefaultState()
                .setValue(BasePropellerBlock.FACING, Direction.UP)
                .setValue(Blades.KIND, BladeKind.EMPTY)
                .setValue(Blades.COUNT, 0), false);
        builder.world().showSection(util.select().fromTo(3, 1, 3, 3, 2, 3), Direction.DOWN);
        builder.idle(20);
        return builder;
    }

    /**
     * Shows a keyframed text for duration ticks, then waits duration plus 10, so the next step
     * starts only after the text is gone, e.g. 100 ticks shown and 110 waited.
     */
    private static void note(CreateSceneBuilder builder, String key, int duration, PonderPalette palette) {
        builder.overlay().showText(duration).sharedText(key).colored(palette).pointAt(FOCUS).placeNearTarget().attachKeyFrame();
        builder.idle(duration + 10);
    }

    /**
     * The hint sits 0.45 above FOCUS and lasts 30 ticks; when sneaking it shows an empty-hand
     * sneak click and kind is ignored, otherwise the click shows the blade item for kind.
     */
    private static void controls(CreateSceneBuilder builder, BladeKind kind, boolean sneaking) {
        InputElementBuilder controls = builder.overlay().showControls(FOCUS.add(0, 0.45, 0), Pointing.DOWN, 30).rightClick();
        if (sneaking) controls.whileSneaking();
        else controls.withItem(ModularPropellers.item(kind).getDefaultInstance());
    }

    /**
     * The block change comes 8 ticks after the hint and is followed by 24 idle ticks, 32 in all,
     * so the 30-tick hint ends before the next step. Whether a blade is added is left to
     * Blades.insert; the scenes also call this past a limit or with another material, where the
     * following text says the blade is rejected.
     */
    private static void install(CreateSceneBuilder builder, BladeKind kind) {
        controls(builder, kind, false);
        builder.idle(8);
        builder.world().modifyBlock(HUB, state -> Blades.insert(state, kind), false);
        builder.idle(24);
    }

    /**
     * Same 8 plus 24 tick timing as install, with a sneak hint and Blades::remove applied to the
     * hub state.
     */
    private static void remove(CreateSceneBuilder builder) {
        controls(builder, BladeKind.EMPTY, true);
        builder.idle(8);
        builder.world().modifyBlock(HUB, Blades::remove, false);
        builder.idle(24);
    }

    /**
     * Spins the hub and the block under it; the scenes use 32 for demos, 0 to stop before changing
     * blades, and 64 once at the end.
     */
    private static void power(CreateSceneBuilder builder, SceneBuildingUtil util, float speed) {
        builder.world().setKineticSpeed(util.select().fromTo(3, 1, 3, 3, 2, 3), speed);
    }

    private static void previousTier(CreateSceneBuilder builder, SceneBuildingUtil util, BladeKind kind) {
        // Sets KIND and COUNT directly rather than through Blades.insert, giving a two-blade hub
        // of the previous material; the two remove calls that follow match this count of 2.
        builder.world().modifyBlock(HUB, state -> state.setValue(Blades.KIND, kind).setValue(Blades.COUNT, 2), false);
        power(builder, util, 32f);
        builder.idle(25);
        note(builder, "change_type", 100, PonderPalette.WHITE);
        power(builder, util, 0f);
        builder.idle(20);
        remove(builder);
        remove(builder);
        note(builder, "empty_again", 65, PonderPalette.GREEN);
    }

    public static void wooden(SceneBuilder builder, SceneBuildingUtil util) {
        var s = begin(builder, util, "tier_1_wooden", "Tier 1: Wooden blades");
        note(s, "empty_hub", 100, PonderPalette.WHITE);
        install(s, BladeKind.WOODEN);
        note(s, "one_is_not_enough", 85, PonderPalette.RED);
        install(s, BladeKind.WOODEN);
        power(s, util, 32f);
        note(s, "wooden_two", 110, PonderPalette.GREEN);
        power(s, util, 0f);
        s.idle(20);
        s.addKeyframe();
        // Two blades are already in, so i from 2 to 6 installs five more, reaching the seven named
        // in wooden_seven; the install after the loop is the eighth.
        for (int i = 2; i < 7; i++) install(s, BladeKind.WOODEN);
        note(s, "wooden_seven", 100, PonderPalette.GREEN);
        install(s, BladeKind.WOODEN);
        note(s, "wooden_limit", 70, PonderPalette.RED);
        note(s, "remove_blades", 90, PonderPalette.WHITE);
        remove(s);
        note(s, "survival_returns", 90, PonderPalette.WHITE);
        note(s, "next_andesite", 75, PonderPalette.BLUE);
        s.markAsFinished();
    }

    public static void andesite(SceneBuilder builder, SceneBuildingUtil util) {
        var s = begin(builder, util, "tier_2_andesite", "Tier 2: Andesite blades");
        previousTier(s, util, BladeKind.WOODEN);
        install(s, BladeKind.ANDESITE);
        install(s, BladeKind.ANDESITE);
        power(s, util, 32f);
        note(s, "andesite_two", 105, PonderPalette.GREEN);
        power(s, util, 0f);
        s.idle(20);
        // A wooden blade offered to a hub holding two andesite blades; no_mixing then describes
        // the outcome.
        install(s, BladeKind.WOODEN);
        note(s, "no_mixing", 100, PonderPalette.RED);
        install(s, BladeKind.ANDESITE);
        install(s, BladeKind.ANDESITE);
        power(s, util, 32f);
        note(s, "andesite_four", 105, PonderPalette.GREEN);
        power(s, util, 0f);
        s.idle(20);
        install(s, BladeKind.ANDESITE);
        install(s, BladeKind.ANDESITE);
        note(s, "andesite_six", 100, PonderPalette.GREEN);
        install(s, BladeKind.ANDESITE);
        note(s, "andesite_limit", 70, PonderPalette.RED);
        note(s, "next_copper", 75, PonderPalette.BLUE);
        s.markAsFinished();
    }

    public static void copper(SceneBuilder builder, SceneBuildingUtil util) {
        var s = begin(builder, util, "tier_3_copper", "Tier 3: Copper helicopter blades");
        previousTier(s, util, BladeKind.ANDESITE);
        install(s, BladeKind.COPPER);
        note(s, "copper_one", 95, PonderPalette.WHITE);
        install(s, BladeKind.COPPER);
        power(s, util, 32f);
        note(s, "copper_two", 90, PonderPalette.GREEN);
        power(s, util, 0f);
        s.idle(20);
        install(s, BladeKind.COPPER);
        power(s, util, 32f);
        note(s, "copper_three", 100, PonderPalette.GREEN);
        power(s, util, 0f);
        s.idle(20);
        install(s, BladeKind.COPPER);
        note(s, "copper_four", 105, PonderPalette.GREEN);
        install(s, BladeKind.COPPER);
        note(s, "copper_limit", 80, PonderPalette.RED);
        // Twice the demo speed, for the RPM and blur text; the scene finishes with the hub still
        // spinning.
        power(s, util, 64f);
        note(s, "rpm_and_blur", 110, PonderPalette.WHITE);
        note(s, "comparison", 120, PonderPalette.BLUE);
        s.markAsFinished();
    }
}
