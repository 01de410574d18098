/*
 * An immutable value holding one horizontal bias float; equality, hashing and text form all depend
 * only on that value.
 */
package unnamed;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof HorizontalBias)) return false;
        // Float.equals treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (!Float.valueOf(this.bias).equals(((HorizontalBias) other).bias)) return false;
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    public final String toString() {
        return StringConcat.appendAndBuild(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
