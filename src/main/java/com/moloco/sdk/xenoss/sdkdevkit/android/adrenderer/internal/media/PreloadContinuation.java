/*
 * Saves the working state of LifecycleController.preload (service, media cache entry, cache file)
 * while the call is suspended. When the awaited value arrives, invokeSuspend stores it and calls
 * preload again with this object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import com.moloco.sdk.acm.services.LifecycleController;

import unnamed.ContinuationImpl;
import unnamed.MediaCacheEntry;

public final class PreloadContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public LifecycleController service;
  public MediaCacheEntry cacheEntry;
  public File cacheFile;
  public final LifecycleController owner;

  public PreloadContinuation(LifecycleController owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks this object as a resumed frame, so preload continues from the step held
    // in label.
    this.label |= Integer.MIN_VALUE;
    return LifecycleController.preload(owner, null, null, this);
  }
}
