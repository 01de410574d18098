/*
 * Holds the paused state of HttpExecutor.execute. invokeSuspend stores the resumed value in
 * result, flags label, and re-enters execute with null arguments and this object.
 */
package com.moloco.sdk.acm.http;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.ResultBox;

public final class ExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HttpExecutor this$0;

    public ExecuteContinuation(HttpExecutor httpExecutor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.execute(null, null, this);
        // The COROUTINE_SUSPENDED marker passes through unchanged so the caller suspends as well;
        // any other value is wrapped as a finished ResultBox.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultBox(value);
    }
}
