/*
 * Offers three shared measuring strategies, chosen by kind. Kinds 0 and 1 both size to the minimum
 * width and height of the packed constraints and differ only in the placement passed to layout.
 * Kind 2 takes each dimension only when its constraint is fixed, and uses 0 otherwise. Any kind
 * other than 0 or 1 behaves as kind 2.
 */
package unnamed;

public final class SizeMode implements MeasureStrategy {
    public static final SizeMode MIN_SIZE;
    public static final SizeMode MAX_SIZE;
    public static final SizeMode INTRINSIC_SIZE;
    /**
     * Selects the branch in measure; 0, 1 and 2 are the values the shared instances use.
     */
    public final int kind;

    public SizeMode(int i) {
        this.kind = i;
    }

    static {
        MIN_SIZE = new SizeMode(0);
        MAX_SIZE = new SizeMode(1);
        INTRINSIC_SIZE = new SizeMode(2);
    }

    @Override
    public final MeasureOutcome measure(
            MeasureContext measureScope,
            MeasureTarget measurable,
            long j
    ) {
        switch (kind) {
            case 0:
                return MeasureContext.layout(
                        measureScope,
                        ConstraintBits.minWidth(j),
                        ConstraintBits.minHeight(j),
                        Placements.MIN_SIZE_PLACEMENT);
            case 1:
                measureScope.getClass();
                return MeasureContext.layout(
                        measureScope,
                        ConstraintBits.minWidth(j),
                        ConstraintBits.minHeight(j),
                        Placements.MAX_SIZE_PLACEMENT);
            default:
                // With a minimum and maximum width of 200, the width is 200, while a minimum of 0
                // and a maximum of 300 give a width of 0; height is chosen the same way.
                measureScope.getClass();
                // A dimension is used only when its constraint is fixed.
                return MeasureContext.layout(
                        measureScope,
                        ConstraintBits.maxWidth(j) == ConstraintBits.minWidth(j)
                                ? ConstraintBits.maxWidth(j)
                                : 0,
                        ConstraintBits.maxHeight(j) == ConstraintBits.minHeight(j) ?
                                ConstraintBits.maxHeight(j) :
                                0,
                        SharedPlacements.INTRINSIC_SIZE_PLACEMENT);
        }
    }
}
