/*
 * Keeps the bitmap while WebViewRenderingChecker.checkDrawnFrame is suspended. On resume it calls
 * that method again with itself, so the check continues from the saved label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.graphics.Bitmap;

import unnamed.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public Bitmap bitmap;

  public final WebViewRenderingChecker renderer;

  public BitmapContinuation(
      WebViewRenderingChecker renderer,
      ContinuationImpl continuation) {
    super(continuation);
    this.renderer = renderer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return renderer.checkDrawnFrame(null, 0f, this);
  }
}
