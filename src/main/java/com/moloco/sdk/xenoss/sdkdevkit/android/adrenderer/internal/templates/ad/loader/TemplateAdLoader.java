/*
 * Starts template ad loading as a coroutine in the given scope and returns at once. The outcome
 * reaches the caller through the AdLoadCallback handed to the launched job, which also receives
 * this loader. Readers watch a boolean state flow that starts false.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoadCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoader;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.ScreenRenderer;

import unnamed.BuildersKt;
import unnamed.ContextScope;
import unnamed.CoroutineScope;
import unnamed.IndexedSuspendLambda;
import unnamed.MutableStateFlow;
import unnamed.StateFlow;
import unnamed.StateFlowKt;

public final class TemplateAdLoader implements AdLoader {
  public final String templateId;
  public final CoroutineScope scope;
  public final ScreenRenderer renderer;
  public final MutableStateFlow loadedFlow;
  public final MutableStateFlow isLoadedFlow;

  public TemplateAdLoader(String templateId, ContextScope scope, ScreenRenderer renderer) {
    this.templateId = templateId;
    this.scope = scope;
    this.renderer = renderer;
    loadedFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    // Both fields point to the same flow, so a value set through loadedFlow is what readers of
    // isLoaded() observe.
    this.isLoadedFlow = loadedFlow;
  }

  @Override
  public final void loadAd(long timeoutMillis, AdLoadCallback callback) {
    IndexedSuspendLambda loadJob = new IndexedSuspendLambda(9, timeoutMillis, null, this, callback);
    // Mask 3 leaves launch's context and start arguments at their defaults, matching the two nulls
    // passed.
    BuildersKt.launch$default(scope, null, null, loadJob, 3);
  }

  @Override
  public final StateFlow isLoaded() {
    return isLoadedFlow;
  }
}
