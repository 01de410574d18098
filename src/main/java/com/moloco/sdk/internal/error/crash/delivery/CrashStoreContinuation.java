/*
 * Holds fields for CrashStore.load: two object slots, one typed CrashReport, two longs, a result
 * and a label. invokeSuspend stores the incoming result, marks label and calls load again, passing
 * 0L and this object.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.internal.error.crash.model.CrashReport;

import unnamed.xh0;

/** Suspension state of {@link CrashStore#load}. */
public final class CrashStoreContinuation extends xh0 {
    public Object L$0;
    public CrashReport L$1;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final CrashStore this$0;

    public CrashStoreContinuation(CrashStore crashStore, xh0 continuationImpl) {
        super(continuationImpl);
        this.this$0 = crashStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Reading label first keeps its low bits through the OR: label 1 becomes 0x80000001.
        int i = this.label;
        // Flags the continuation as being resumed.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.load(0L, this);
    }
}
