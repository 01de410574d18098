/*
 * Keeps the locals of WebViewRenderingChecker.sampleFrames alive across its suspensions: the check
 * parameters, the WebView, attempt and frame counters, nanosecond start and end times, and the
 * collected frame and sample lists. invokeSuspend stores the awaited value and calls sampleFrames
 * again with this frame, whose label tells it where to resume.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.webkit.WebView;

import java.util.List;

import unnamed.ContinuationImpl;

public final class RenderFrameContinuation extends ContinuationImpl {
  public int attempt;

  public FrameCapture capture;

  public CaptureMethod captureMethod;

  public int frameIndex;

  public long startNanos;

  public long endNanos;

  public List frames;

  public List frameResults;

  public WebViewRenderingChecker rendererRef;

  public com.facebook.internal.b0 savedRenderer;

  public CreativeRenderingCheckParams params;

  public Object result;

  public int label;

  public int sampleIndex;

  public List samples;

  public WebView webView;

  public final WebViewRenderingChecker renderer;

  public RenderFrameContinuation(
      WebViewRenderingChecker renderer,
      ContinuationImpl continuation) {
    super(continuation);
    this.renderer = renderer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return renderer.sampleFrames(null, null, this);
  }
}
