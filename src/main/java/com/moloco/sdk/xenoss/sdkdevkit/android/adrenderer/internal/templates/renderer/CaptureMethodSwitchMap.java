/*
 * Lookup table from a CaptureMethod ordinal to a case number, used by switches over capture
 * methods.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

public abstract class CaptureMethodSwitchMap {
  public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$CaptureMethod;

  static {
    // maps capture method ordinals to switch case labels
    int[] map = new int[CaptureMethod.values().length];
    try {
      // Ordinal 1 maps to case 1 and ordinal 0 to case 2; any other ordinal keeps 0, which matches
      // no case.
      map[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[0] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$CaptureMethod = map;
  }
}
