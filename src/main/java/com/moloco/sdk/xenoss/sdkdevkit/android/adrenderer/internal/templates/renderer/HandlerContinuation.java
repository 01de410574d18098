/*
 * Suspension frame for EventDispatcher.dispatch that keeps the chosen EventHandlerType and a
 * dispatcher reference while the call is suspended. On resume it hands itself back to dispatch, so
 * the call continues from its saved label.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.EventDispatcher;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandlerType;

import unnamed.Continuation;
import unnamed.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public EventHandlerType method;

  public EventDispatcher savedHub;

  public final EventDispatcher eventHub;

  public HandlerContinuation(
      EventDispatcher eventHub,
      Continuation continuation) {
    super(continuation);
    this.eventHub = eventHub;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return eventHub.dispatch(null, this);
  }
}
