/*
 * Backs CrashUploadStep.execute with a step slot, result and label; invokeSuspend records the
 * incoming value, sets the high bit of label and calls execute(this) on the enclosing step, so
 * execute receives this object again.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import unnamed.xh0;

/** Suspension state of {@link CrashUploadStep#execute}. */
public final class DelegateContinuation extends xh0 {
    public CrashUploadStep L$0;
    public Object result;
    public int label;
    public final CrashUploadStep this$0;

    public DelegateContinuation(CrashUploadStep crashUploadStep, xh0 continuationImpl) {
        super(continuationImpl);
        this.this$0 = crashUploadStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Flags the continuation as being resumed.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
