/*
 * Holds only result and label for CrashStore.save; when invokeSuspend runs it stores the incoming
 * value, sets the top bit of label and calls save(0L, null, this) on the store it was built for.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import unnamed.xh0;

/** Suspension state of {@link CrashStore#save}. */
public final class CrashStoreSaveContinuation extends xh0 {
    public Object result;
    public int label;
    public final CrashStore this$0;

    public CrashStoreSaveContinuation(CrashStore crashStore, xh0 continuationImpl) {
        super(continuationImpl);
        this.this$0 = crashStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Flags the continuation as being resumed.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.save(0L, null, this);
    }
}
