/*
 * Suspension frame for h on the held renderer. savedRenderer survives the suspension, and
 * invokeSuspend calls h again with this frame so it continues from label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import unnamed.ContinuationImpl;

public final class CaptureStepContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public com.facebook.internal.b0 savedRenderer;

  public final com.facebook.internal.b0 renderer;

  public CaptureStepContinuation(
      com.facebook.internal.b0 renderer,
      ContinuationImpl continuation) {
    super(continuation);
    this.renderer = renderer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return renderer.h(this);
  }
}
