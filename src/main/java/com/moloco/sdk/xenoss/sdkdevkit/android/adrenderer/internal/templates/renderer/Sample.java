/*
 * A frame count paired with a time in milliseconds, compared by value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

public final class Sample {
  public final long frames;
  public final double atMillis;

  public Sample(long frames, double atMillis) {
    this.frames = frames;
    this.atMillis = atMillis;
  }

  public String toString() {
    return "Sample(frames=" + this.frames + ", atMillis=" + this.atMillis + ")";
  }

  public int hashCode() {
    int hash = Long.hashCode(this.frames);
    // Example: Sample(2, 0.0) hashes to 2 * 31 + 0 = 62.
    return hash * 31 + Double.hashCode(this.atMillis);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Sample)) {
      return false;
    } else {
      Sample that = (Sample)other;
      if (this.frames != that.frames) {
        return false;
      } else {
        // Double.compare makes 0.0 and -0.0 unequal and NaN equal to itself, matching
        // Double.hashCode.
        return Double.compare(this.atMillis, ((Sample)other).atMillis) == 0;
      }
    }
  }
}
