/*
 * Immutable media settings: chunk size, whether streaming is on, and a minimum playable duration
 * in seconds used when streaming times out. Equality and hashing cover these three fields. A fixed
 * disk clean-up limit shows up in hashCode and toString but is not stored.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import unnamed.HashBuilder;

public final class MediaConfig {
  public final boolean streamingEnabled;
  public final int chunkSize;
  public final double minStreamingPlayableDurationOnTimeoutSecs;

  public MediaConfig(int chunkSize, boolean streamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs) {
    this.chunkSize = chunkSize;
    this.streamingEnabled = streamingEnabled;
    this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof MediaConfig)) return false;
    MediaConfig mediaConfig = (MediaConfig) other;
    return chunkSize == mediaConfig.chunkSize
        && streamingEnabled == mediaConfig.streamingEnabled
        && Double.compare(minStreamingPlayableDurationOnTimeoutSecs, mediaConfig.minStreamingPlayableDurationOnTimeoutSecs) == 0;
  }

  @Override
  public final int hashCode() {
    int hash = HashBuilder.addBoolean(Integer.hashCode(chunkSize) * 31, 31, streamingEnabled);
    // The constant term is the same for every instance, so it shifts all hashes alike and never
    // breaks the equals contract.
    hash = (Double.hashCode(minStreamingPlayableDurationOnTimeoutSecs) + hash) * 31;
    // fixed media cache disk clean-up limit of 200 MiB
    return Integer.hashCode(209715200) + hash;
  }

  @Override
  public final String toString() {
    return "MediaConfig(" +
        "chunkSize=" + chunkSize + ", " +
        "isStreamingEnabled=" + streamingEnabled + ", " +
        "minStreamingPlayableDurationOnTimeoutSecs=" + minStreamingPlayableDurationOnTimeoutSecs + ", " +
        "mediaCacheDiskCleanUpLimit=209715200)";
  }
}
