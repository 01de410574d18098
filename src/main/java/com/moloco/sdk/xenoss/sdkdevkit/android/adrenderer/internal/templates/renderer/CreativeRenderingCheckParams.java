/*
 * Immutable settings for one creative rendering check: an event URL, a creative type, an opacity
 * rate, a delay before capture, the capture method, and an optional frame count and interval
 * between frames. Equality and hashing cover all seven fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import unnamed.Intrinsics;

public final class CreativeRenderingCheckParams {
  public final String eventUrl;
  public final String creativeType;
  public final float opacityRate;
  public final long captureDelayMillis;
  public final CaptureMethod captureMethod;
  /**
   * captureFrames and captureIntervalMillis may be null; a null one adds 0 to the hash and equals
   * only a null in the other object.
   */
  public final Integer captureFrames;
  public final Long captureIntervalMillis;

  public CreativeRenderingCheckParams(String eventUrl, String creativeType, float opacityRate, long captureDelayMillis, CaptureMethod captureMethod, Integer captureFrames, Long captureIntervalMillis) {
    this.eventUrl = eventUrl;
    this.creativeType = creativeType;
    this.opacityRate = opacityRate;
    this.captureDelayMillis = captureDelayMillis;
    this.captureMethod = captureMethod;
    this.captureFrames = captureFrames;
    this.captureIntervalMillis = captureIntervalMillis;
  }

  public String toString() {
    return "CreativeRenderingCheckParams(eventUrl=" + this.eventUrl + ", creativeType=" + this.creativeType + ", opacityRate=" + this.opacityRate + ", captureDelayMillis=" + this.captureDelayMillis + ", captureMethod=" + this.captureMethod + ", captureFrames=" + this.captureFrames + ", captureIntervalMillis=" + this.captureIntervalMillis + ")";
  }

  public int hashCode() {
    // hashCode dereferences eventUrl, creativeType and captureMethod, so each must be non-null for
    // hashing.
    int hash = this.eventUrl.hashCode();
    hash = (hash * 31 + this.creativeType.hashCode()) * 31 + Float.hashCode(this.opacityRate);
    hash = (hash * 31 + Long.hashCode(this.captureDelayMillis)) * 31 + this.captureMethod.hashCode();
    hash = hash * 31 + (this.captureFrames == null ? 0 : this.captureFrames.hashCode());
    return hash * 31 + (this.captureIntervalMillis == null ? 0 : this.captureIntervalMillis.hashCode());
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CreativeRenderingCheckParams)) {
      return false;
    } else {
      CreativeRenderingCheckParams that = (CreativeRenderingCheckParams)other;
      if (!this.eventUrl.equals(that.eventUrl)) {
        return false;
      } else if (!this.creativeType.equals(that.creativeType)) {
        return false;
      } else if (Float.compare(this.opacityRate, that.opacityRate) != 0) {
        return false;
      } else if (this.captureDelayMillis != that.captureDelayMillis) {
        // captureMethod is compared by reference, which is enough for enum constants.
        return false;
      } else if (this.captureMethod != that.captureMethod) {
        return false;
      } else if (!Intrinsics.areEqual(this.captureFrames, that.captureFrames)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.captureIntervalMillis, that.captureIntervalMillis);
      }
    }
  }
}
