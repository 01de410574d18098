/*
 * Holds the paused state of LifecycleController.observe. invokeSuspend records the resumed value,
 * flags label as resumed, re-enters observe with itself, and returns observe's result without
 * wrapping.
 */
package com.moloco.sdk.acm.services;

import unnamed.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LifecycleController this$0;

    public ObserveContinuation(LifecycleController lifecycleController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = lifecycleController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observe(this);
    }
}
