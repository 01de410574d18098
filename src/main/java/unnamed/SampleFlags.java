/*
 * Holds one boolean flag from the default builder, false by default.
 */
package unnamed;

public final class SampleFlags {
    public static final Flag SAMPLE_FLAG = FlagBuilder.DEFAULT.createBoolean("", false);
}
