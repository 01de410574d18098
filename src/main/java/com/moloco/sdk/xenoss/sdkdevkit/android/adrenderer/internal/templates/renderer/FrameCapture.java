/*
 * Pairs a result string and the CaptureMethod that produced it with optional JSON extras, and
 * compares all three by value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import org.json.JSONObject;

import unnamed.Intrinsics;

public final class FrameCapture {
  public final String result;
  public final CaptureMethod captureMethod;
  public final JSONObject extras;

  public FrameCapture(String result, CaptureMethod captureMethod, JSONObject extras) {
    this.result = result;
    this.captureMethod = captureMethod;
    this.extras = extras;
  }

  public String toString() {
    return "FrameCapture(result=" + this.result + ", captureMethod=" + this.captureMethod + ", extras=" + this.extras + ")";
  }

  public int hashCode() {
    // result and captureMethod are dereferenced, so they must be non-null for hashing; null extras
    // adds 0.
    int hash = this.result.hashCode();
    hash = hash * 31 + this.captureMethod.hashCode();
    return hash * 31 + (this.extras == null ? 0 : this.extras.hashCode());
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FrameCapture)) {
      return false;
    } else {
      FrameCapture that = (FrameCapture)other;
      if (!Intrinsics.areEqual(this.result, that.result)) {
        return false;
      } else if (this.captureMethod != that.captureMethod) {
        return false;
      } else {
        // JSONObject keeps Object's identity equals and hashCode, so two captures whose extras are
        // built separately with identical content are not equal.
        return Intrinsics.areEqual(this.extras, that.extras);
      }
    }
  }
}
