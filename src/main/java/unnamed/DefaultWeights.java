/*
 * Builds a fixed map from nine feature keys to float weights once, when the class loads: three
 * keys get 1.0, three get 0.5, two get 0.1 and one gets 0.01.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultWeights {
    /**
     * Filled once by the static initializer from the nine entries below.
     */
    public static final Map WEIGHTS;

    static {
        KeyWeight[] entries = new KeyWeight[9];
        FeatureKey fullPrimary = FeatureKeys.fullPrimary;
        // One boxed Float per weight is shared by every entry that carries that weight.
        Float full = 1.0F;
        entries[0] = new KeyWeight(fullPrimary, full);
        FeatureKey fullSecondary = FeatureKeys.fullSecondary;
        entries[1] = new KeyWeight(fullSecondary, full);
        int fullTertiaryStable = TertiaryFullSpec.stableFlag;
        FeatureKey fullTertiary = FeatureKeys.fullTertiary;
        entries[2] = new KeyWeight(fullTertiary, full);
        FeatureKey minimal = FeatureKeys.minimal;
        Float hundredth = 0.01F;
        // The minimal key is weighted at a hundredth of the full keys.
        entries[3] = new KeyWeight(minimal, hundredth);
        FeatureKey halfPrimary = FeatureKeys.halfPrimary;
        Float half = 0.5F;
        entries[4] = new KeyWeight(halfPrimary, half);
        int halfSecondaryStable = SecondaryHalfSpec.stableFlag;
        FeatureKey halfSecondary = FeatureKeys.halfSecondary;
        entries[5] = new KeyWeight(halfSecondary, half);
        int halfTertiaryStable = TertiaryHalfSpec.stableFlag;
        FeatureKey halfTertiary = FeatureKeys.halfTertiary;
        entries[6] = new KeyWeight(halfTertiary, half);
        FeatureKey tenthPrimary = FeatureKeys.tenthPrimary;
        Float tenth = 0.1F;
        entries[7] = new KeyWeight(tenthPrimary, tenth);
        int tenthSecondaryStable = SecondaryTenthSpec.stableFlag;
        FeatureKey tenthSecondary = FeatureKeys.tenthSecondary;
        entries[8] = new KeyWeight(tenthSecondary, tenth);
        // The map is built from the entries in array order, index 0 through 8.
        WEIGHTS = MapUtils.mapOf(entries);
    }
}
