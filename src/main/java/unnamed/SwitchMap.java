/*
 * Holds a lookup from ItemKind ordinal to switch case number, sized to ItemKind.all() and filled
 * once when the class loads. Ordinals 3, 4, 2, 5, 6, 0 and 1 get cases 1 to 7 in that order, and
 * any other slot stays 0. Each store has its own try, so a NoSuchFieldError on one leaves the
 * others set.
 */
package unnamed;

public abstract class SwitchMap {
    // Maps item kind ordinals to switch case numbers
    public static final int[] ITEM_KIND_CASES = new int[ItemKind.all().length];

    static {
        try {
            ITEM_KIND_CASES[3] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ITEM_KIND_CASES[4] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ITEM_KIND_CASES[2] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ITEM_KIND_CASES[5] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            ITEM_KIND_CASES[6] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            ITEM_KIND_CASES[0] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            ITEM_KIND_CASES[1] = 7;
        } catch (NoSuchFieldError e) {
        }

    }
}
