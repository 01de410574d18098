/*
 * Holds the paused state of HttpExecutor.request, with slots typed for an executor and a
 * RequestData. invokeSuspend records the resumed value, flags label, and re-enters request with
 * 0L, nulls and itself.
 */
package com.moloco.sdk.acm.http;

import java.io.Serializable;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.RequestData;
import unnamed.ResultBox;

public final class ResponseContinuation extends ContinuationImpl {
    public HttpExecutor L$0;
    public RequestData L$1;
    public Object result;
    public int label;
    public final HttpExecutor this$0;

    public ResponseContinuation(HttpExecutor httpExecutor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        Serializable response = this.this$0.request(0L, null, null, this);
        // The Serializable result is returned as is when it is the suspension marker; otherwise it
        // is wrapped in a ResultBox.
        return response == CoroutineSingletons.COROUTINE_SUSPENDED ? response : new ResultBox(response);
    }
}
