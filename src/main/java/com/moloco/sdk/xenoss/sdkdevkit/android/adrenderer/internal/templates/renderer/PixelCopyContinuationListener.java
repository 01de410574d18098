/*
 * Resumes a suspended coroutine with the PixelCopy result code once a copy finishes; for example,
 * PixelCopy.SUCCESS means the bitmap was filled.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.view.PixelCopy;

import unnamed.CancellableContinuationImpl;

public final class PixelCopyContinuationListener implements PixelCopy.OnPixelCopyFinishedListener {
  public final CancellableContinuationImpl continuation;

  public PixelCopyContinuationListener(CancellableContinuationImpl continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void onPixelCopyFinished(int copyResult) {
    // The int is boxed because resumeWith takes an Object.
    Integer copyResultBoxed = copyResult;
    continuation.resumeWith(copyResultBoxed);
  }
}
