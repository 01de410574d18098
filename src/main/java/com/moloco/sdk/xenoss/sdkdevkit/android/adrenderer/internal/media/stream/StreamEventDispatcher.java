/*
 * A single Function1 that pushes values into a producer's channel, with branch choosing which
 * value type it expects.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import unnamed.Function1;
import unnamed.ProducerCoroutine;
import unnamed.ProducerScope;
import unnamed.Unit;

public final class StreamEventDispatcher implements Function1 {
  public final int branch;
  public final ProducerScope _target;

  public StreamEventDispatcher(ProducerScope target, int branch) {
    this.branch = branch;
    this._target = target;
  }

  @Override
  public final Object invoke(Object p0) {
    int branch = this.branch;
    Unit unit = Unit.INSTANCE;
    ProducerScope target = this._target;
    switch (branch) {
      // Branch 0 expects a StreamEvent; every other branch value expects a StreamStateUpdate, and
      // a value of the wrong type fails the cast.
      case 0 -> {
        StreamEvent state = (StreamEvent) p0;
        ((ProducerCoroutine) target).trySend(state);
        return unit;
      }
      default -> {
        StreamStateUpdate state = (StreamStateUpdate) p0;
        ((ProducerCoroutine) target).trySend(state);
        return unit;
      }
    }
  }
}
