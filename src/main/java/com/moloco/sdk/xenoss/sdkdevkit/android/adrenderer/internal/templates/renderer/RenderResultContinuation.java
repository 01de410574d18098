/*
 * Suspension frame for the static ScreenRenderer.renderResult. It keeps the check parameters and
 * the renderer during the suspension and hands itself back to renderResult on resume, so the call
 * continues at label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import unnamed.ContinuationImpl;

public final class RenderResultContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public CreativeRenderingCheckParams params;

  public ScreenRenderer savedRenderer;

  public final ScreenRenderer renderer;

  public RenderResultContinuation(
      ScreenRenderer renderer,
      ContinuationImpl continuation) {
    super(continuation);
    this.renderer = renderer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return ScreenRenderer.renderResult(renderer, null, this);
  }
}
