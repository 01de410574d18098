/*
 * Builds, at class load, a table from mode ordinal to a dense switch case number from 1 to 7.
 */
package unnamed;

/**
 * Switch lookup table indexed by the ordinal of each mode value.
 */
public abstract class ModeIndexMap {
    public static final int[] MODE_INDEX;

    static {
        // Sized by the number of mode values so each ordinal has a slot; any slot not set below
        // stays 0.
        MODE_INDEX = new int[MediaHelpers.modeValues().length];

        // Each store is guarded on its own so one failure leaves the rest set; for example ordinal
        // 3 maps to case 1 and ordinal 0 to case 6.
        try {
            MODE_INDEX[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MODE_INDEX[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MODE_INDEX[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MODE_INDEX[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MODE_INDEX[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MODE_INDEX[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MODE_INDEX[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
