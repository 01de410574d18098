/*
 * Suspension frame for t on the held renderer. When the awaited value arrives, it stores that
 * value in result and calls t again with itself to continue from label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import unnamed.ContinuationImpl;

public final class ReadCaptureContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final com.facebook.internal.b0 renderer;

  public ReadCaptureContinuation(
      com.facebook.internal.b0 renderer,
      ContinuationImpl continuation) {
    super(continuation);
    this.renderer = renderer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return renderer.t(null, this);
  }
}
