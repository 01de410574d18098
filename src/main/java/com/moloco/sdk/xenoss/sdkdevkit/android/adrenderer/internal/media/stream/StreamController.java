/*
 * Holds the current StreamState and passes each update to an optional progress listener. The flow
 * field is built once per controller from a handler that is given this controller.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import com.moloco.sdk.internal.error.crash.CrashReporter2;
import com.moloco.sdk.internal.publisher.StreamUpdateHandler;

import unnamed.CallbackFlowBuilder;
import unnamed.FlowKt;

public final class StreamController {
  public final CallbackFlowBuilder scope = FlowKt.callbackFlow(new StreamUpdateHandler(this, null, 7));
  public StreamState state;
  public StreamEventDispatcher startListener;
  public StreamEventDispatcher progressListener;
  public CrashReporter2 crashReporter;

  public StreamController(InProgressState state) {
    this.state = state;
  }

  public final void updateState(StreamStateUpdate state) {
    // The state is stored before the listener runs, so a listener reading state sees the new
    // value; with no listener the update is only stored.
    this.state = state;
    StreamEventDispatcher callback = progressListener;
    if (callback != null) {
      callback.invoke(state);
    }
  }
}
