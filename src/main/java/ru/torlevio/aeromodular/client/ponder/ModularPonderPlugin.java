/*
 * Registers the blade tier tutorials with Ponder. Each of the five component ids gets the same
 * three storyboards (wooden, andesite, copper), fifteen registrations in all, all on the
 * "tiers/workbench" schematic. The English shared texts are handed to Ponder in the same pass.
 */
package ru.torlevio.aeromodular.client.ponder;

import java.util.List;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.SharedTextRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public final class ModularPonderPlugin implements PonderPlugin {
    /**
     * Ids whose Ponder pages list the tier scenes; adding an id here attaches all three scenes to
     * it.
     */
    public static final List<ResourceLocation> COMPONENTS = List.of(
            ResourceLocation.fromNamespaceAndPath("aeronautics", "andesite_propeller"),
            ResourceLocation.fromNamespaceAndPath("aeronautics", "wooden_propeller"),
            ResourceLocation.fromNamespaceAndPath("aeromodular", "wooden_blade"),
            ResourceLocation.fromNamespaceAndPath("aeromodular", "andesite_blade"),
            ResourceLocation.fromNamespaceAndPath("aeromodular", "copper_blade"));

    @Override
    public String getModId() { return "aeromodular"; }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // The ids given to orderBefore and orderAfter are the scene ids passed to title in
        // TierScenes.begin, chaining wooden, andesite, copper, so renaming a scene there breaks
        // this order; the wooden scene is also placed ahead of the aeronautics thrust scene.
        for (var component : COMPONENTS) {
            helper.addStoryBoard(component, "tiers/workbench", TierScenes::wooden).orderBefore("tier_2_andesite")
                    .orderBefore("aeronautics", "propeller_bearing_thrust");
            helper.addStoryBoard(component, "tiers/workbench", TierScenes::andesite).orderAfter("tier_1_wooden")
                    .orderBefore("tier_3_copper");
            helper.addStoryBoard(component, "tiers/workbench", TierScenes::copper).orderAfter("tier_2_andesite");
        }
    }

    @Override
    public void registerSharedText(SharedTextRegistrationHelper helper) {
        PonderTexts.ENGLISH.forEach(helper::registerSharedText);
    }
}
