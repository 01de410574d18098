/*
 * Saves the working state of LifecycleController.fetchFile (service, cache entry, cache file)
 * while the call is suspended. When the awaited value arrives, invokeSuspend stores it and calls
 * fetchFile again with this object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import com.moloco.sdk.acm.services.LifecycleController;

import unnamed.CachedFileEntry;
import unnamed.ContinuationImpl;

public final class FileCacheContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public LifecycleController service;
  public CachedFileEntry cacheEntry;
  public File cacheFile;
  public final LifecycleController owner;

  public FileCacheContinuation(LifecycleController owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks this object as a resumed frame, so fetchFile continues from the step held
    // in label.
    this.label |= Integer.MIN_VALUE;
    return LifecycleController.fetchFile(owner, null, null, this);
  }
}
