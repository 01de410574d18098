/*
 * Suspension frame for WebViewRenderingChecker.checkRendering, holding the WebView, the scale, the
 * JSON parameters and jsResult between suspensions. On resume it stores the awaited value and
 * calls checkRendering again with itself.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.webkit.WebView;

import unnamed.ContinuationImpl;
import unnamed.JsonHolder;

public final class ScreenshotContinuation extends ContinuationImpl {
  public Object jsResult;

  public Object result;

  public int label;

  public JsonHolder params;

  public float scale;

  public WebView webView;

  public final WebViewRenderingChecker renderer;

  public ScreenshotContinuation(
      WebViewRenderingChecker renderer,
      ContinuationImpl continuation) {
    super(continuation);
    this.renderer = renderer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return renderer.checkRendering(null, 0f, null, this);
  }
}
