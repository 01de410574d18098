/*
 * Keeps threshold and bitmap while WebViewRenderingChecker.checkPixelCopyBlack is suspended, and
 * calls that method again with itself when the awaited result arrives.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.graphics.Bitmap;

import unnamed.ContinuationImpl;

public final class BrightnessContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public float threshold;

  public Bitmap bitmap;

  public final WebViewRenderingChecker renderer;

  public BrightnessContinuation(
      WebViewRenderingChecker renderer,
      ContinuationImpl continuation) {
    super(continuation);
    this.renderer = renderer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks this object as a resumed frame, so the method continues at the
    // saved label.
    this.label |= Integer.MIN_VALUE;
    return renderer.checkPixelCopyBlack(null, 0f, this);
  }
}
