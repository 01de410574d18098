/*
 * Holds an orientation as an int code, where 1, 2 and 3 print as Portrait, Landscape and None,
 * plus a flag for whether the orientation may change.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

import unnamed.MessageUtil;

public final class OrientationSettings {
  public final int orientation;
  public final boolean allowOrientationChange;

  public OrientationSettings() {
    // Default: code 3 with changes allowed.
    this(3, true);
  }

  public OrientationSettings(int orientation, boolean allowOrientationChange) {
    // Code 0 is rejected: throw null raises a NullPointerException, so no instance ever holds 0.
    if (orientation != 0) {
      this.orientation = orientation;
      this.allowOrientationChange = allowOrientationChange;
    } else {
      throw null;
    }
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OrientationSettings) {
        OrientationSettings that = (OrientationSettings) other;
        return orientation == that.orientation && allowOrientationChange == that.allowOrientationChange;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return Boolean.hashCode(allowOrientationChange) + 31 * MessageUtil.enumHashCode(orientation);
  }

  public String toString() {
    String orientationString = switch (orientation) {
      case 1 -> "Portrait";
      case 2 -> "Landscape";
      case 3 -> "None";
      // Any code other than 1 to 3 prints as the text null; for example, new
      // OrientationSettings(5, false) shows orientation=null.
      default -> "null";
    };
    return "OrientationSettings(" + "orientation=" + orientationString + ", " + "allowOrientationChange=" + allowOrientationChange + ")";
  }
}
