package unnamed;

public final class FeatureFlags2 {
    public static final Flag SAMPLE_FLAG = FlagBuilder.DEFAULT.createBoolean("", false);
}
