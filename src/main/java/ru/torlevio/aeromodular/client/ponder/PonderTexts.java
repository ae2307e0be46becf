/*
 * Holds the English wording for every text key the tier scenes show; ModularPonderPlugin registers
 * it as Ponder shared text and TierScenes.note looks each line up by key.
 */
package ru.torlevio.aeromodular.client.ponder;

import java.util.Map;

final class PonderTexts {
    /**
     * Keys must match the strings passed to note exactly, and Map.ofEntries builds an unmodifiable
     * map that throws at class load if a key appears twice. The figures follow a per-blade rule:
     * wooden adds 50% of stock wooden thrust per blade (2 give 100%, 7 give 350%), andesite 25% of
     * stock andesite (4 give 100%, 6 give 150%), copper 35% of stock andesite (3 give 105%, 4 give
     * 140%). Being literals, they must be edited by hand if blade limits or thrust values change.
     */
    static final Map<String, String> ENGLISH = Map.ofEntries(
            Map.entry("empty_hub", "Start with an empty Propeller Hub. Right-click it with a blade to install one blade at a time."),
            Map.entry("one_is_not_enough", "One blade produces no thrust. You need at least two blades of the same material."),
            Map.entry("wooden_two", "Two wooden blades give 100% of the original wooden propeller's thrust at the same RPM. Connect rotation to the shaft behind the hub."),
            Map.entry("wooden_seven", "Wooden blades: maximum 7. Each contributes 50% of stock wooden thrust; seven give 350% at the same RPM."),
            Map.entry("wooden_limit", "The eighth wooden blade will not fit. The limit is seven."),
            Map.entry("remove_blades", "Sneak and right-click with an empty hand to remove one blade. Repeat to empty the hub."),
            Map.entry("survival_returns", "In Survival, removed blades return to your inventory. Breaking the hub drops the hub and its installed blades."),
            Map.entry("next_andesite", "Next: Tier 2, andesite blades. Remove all wooden blades before switching material."),
            Map.entry("change_type", "To change tier, first remove every blade of the previous material. Use sneak + right-click with an empty hand."),
            Map.entry("empty_again", "The hub is empty again. You can now install the next material."),
            Map.entry("andesite_two", "Two andesite blades can work. Each adds 25% of stock andesite thrust, so two give 50% at the same RPM."),
            Map.entry("no_mixing", "Different blade materials cannot share one hub. The wooden blade is rejected and the installed pair stays unchanged."),
            Map.entry("andesite_four", "Four andesite blades reproduce 100% of the original andesite propeller's thrust at the same RPM."),
            Map.entry("andesite_six", "Andesite blades: maximum 6. A complete set gives 150% of stock andesite thrust at the same RPM."),
            Map.entry("andesite_limit", "A seventh andesite blade is rejected. This hub already holds six."),
            Map.entry("next_copper", "Next: Tier 3, wide copper helicopter blades. Empty the hub before installing them."),
            Map.entry("copper_one", "A copper blade contributes 35% of stock andesite thrust, but one blade alone still produces no thrust. Install a second blade."),
            Map.entry("copper_two", "Two copper blades give 70% of stock andesite thrust at the same RPM."),
            Map.entry("copper_three", "Three copper blades give 105% of stock andesite thrust at the same RPM."),
            Map.entry("copper_four", "Copper helicopter blades: maximum 4. Four blades give 140% of stock andesite thrust at the same RPM."),
            Map.entry("copper_limit", "The fifth copper blade is rejected. Helicopter blades are limited to four."),
            Map.entry("rpm_and_blur", "Higher RPM increases thrust. With AeroPropBlur enabled, the installed blades blur as they spin."),
            Map.entry("comparison", "Compare at the same RPM: 3 wooden blades = 150% of stock wooden thrust; 3 copper = 105% of stock andesite thrust. The two stock thrust settings are equal in this pack."));
}
