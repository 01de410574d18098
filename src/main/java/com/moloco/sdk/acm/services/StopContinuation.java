/*
 * Holds the paused state of LifecycleController.stop. invokeSuspend records the resumed value,
 * flags label as resumed, re-enters stop with itself, and returns stop's result without wrapping.
 */
package com.moloco.sdk.acm.services;

import unnamed.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LifecycleController this$0;

    public StopContinuation(LifecycleController lifecycleController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = lifecycleController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stop(this);
    }
}
