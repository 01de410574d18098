/*
 * Suspend lambda that measures the black-pixel share of a bitmap and reports whether it reaches a
 * threshold. The mode decides whether the bitmap is measured as drawn or as pixel-copied. It runs
 * straight through without suspending.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.graphics.Bitmap;

import unnamed.Continuation;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

public final class BrightnessCheckLambda extends SuspendLambda implements Function2 {
  public final int mode;
  public final Bitmap bitmap;
  public final float threshold;

  public BrightnessCheckLambda(Bitmap bitmap, float threshold, Continuation completion, int mode) {
    super(2, completion);
    this.mode = mode;

    this.bitmap = bitmap;
    this.threshold = threshold;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // create ignores its value argument, copies bitmap and threshold, and collapses any nonzero
    // mode to 1.
    int mode = this.mode;
    float threshold = this.threshold;
    Bitmap bitmap = this.bitmap;
    switch (mode) {
      case 0: {
        return new BrightnessCheckLambda(bitmap, threshold, completion, 0);
      }
      default: {
        return new BrightnessCheckLambda(bitmap, threshold, completion, 1);
      }
    }
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int mode = this.mode;
    Unit unit = Unit.INSTANCE;
    Continuation completion = (Continuation)p2;
    switch (mode) {
      case 0: {
        // Each call builds a fresh instance bound to the given continuation and runs it at once
        // with Unit; both branches do the same.
        return ((BrightnessCheckLambda)create(p1, completion)).invokeSuspend(unit);
      }
      default: {
        return ((BrightnessCheckLambda)create(p1, completion)).invokeSuspend(unit);
      }
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    int mode = this.mode;
    boolean fallback = false;
    float threshold = this.threshold;
    Bitmap bitmap = this.bitmap;
    // mode 0 checks a drawn frame, any other mode a pixel-copied one
    switch (mode) {
      case 0: {
        // throwOnFailure rethrows if the resumed result carries an exception, before any pixels
        // are read.
        ResultKt.throwOnFailure(result);
        // A ratio equal to the threshold passes: with threshold 0.9, ratios of 0.9 or 0.95 return
        // true and 0.5 returns false.
        return WebViewRenderingChecker.calculateBlackPixelRatio(bitmap, CaptureMethod.DRAW) >= threshold ? true : fallback;
      }
      default: {
        ResultKt.throwOnFailure(result);
        return WebViewRenderingChecker.calculateBlackPixelRatio(bitmap, CaptureMethod.PIXEL_COPY) >= threshold ? true : fallback;
      }
    }
  }
}
