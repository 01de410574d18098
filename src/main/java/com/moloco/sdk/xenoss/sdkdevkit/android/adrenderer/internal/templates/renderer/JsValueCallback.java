/*
 * Links a WebView ValueCallback to a suspended coroutine by resuming it with the string it
 * delivers.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.webkit.ValueCallback;

import unnamed.CancellableContinuationImpl;
import unnamed.NotCompleted;

public final class JsValueCallback implements ValueCallback<String> {
  public final CancellableContinuationImpl continuation;

  public JsValueCallback(CancellableContinuationImpl continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void onReceiveValue(String value) {
    CancellableContinuationImpl continuation = this.continuation;
    // resume only while the continuation is still active
    if (continuation.getState$kotlinx_coroutines_core() instanceof NotCompleted) {
      // The string becomes the continuation's successful result; a continuation already cancelled
      // or resumed is left untouched.
      continuation.resumeWith(value);
    }
  }
}
