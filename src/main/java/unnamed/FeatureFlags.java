package unnamed;

/**
 * Runtime feature flags and client configuration.
 */
public interface FeatureFlags {
  boolean isTzEnabled();
  boolean isWtEnabled();
  boolean isMsEnabled();
  boolean isOoEnabled();
  boolean isWwfEnabled();

  int getAbxLevel();
  int getNetworkFlag();

  boolean isPimActive();
}
