/*
 * Lookup table from an EventHandlerType ordinal to a case number, used by switches over handler
 * types.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandlerType;

public abstract class HandlerSwitchMap {
  public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$EventHandlerType;

  static {
    // maps handler type ordinals to switch case labels
    int[] map = new int[EventHandlerType.values().length];
    try {
      // Ordinal 1 maps to case 1 and ordinal 0 to case 2; every other ordinal stays 0 and reaches
      // no case. The table length follows values(), so constants added later get a slot holding 0.
      map[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[0] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$EventHandlerType = map;
  }
}
