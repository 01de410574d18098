/*
 * Gives CrashStore.list room for a store, a String, two Lists, an Iterator and two ints, plus
 * result and label; invokeSuspend records the incoming result, sets the top bit of label and calls
 * list(null, this) on the owning store.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import java.util.Iterator;
import java.util.List;

import unnamed.xh0;

/** Suspension state of {@link CrashStore#list}. */
public final class CrashStoreListContinuation extends xh0 {
    public int label;
    public CrashStore L$0;
    public String L$1;
    public List L$2;
    public List L$3;
    public Iterator L$4;
    public int I$0;
    public int I$1;
    public Object result;
    public final CrashStore this$0;

    public CrashStoreListContinuation(CrashStore crashStore, xh0 continuationImpl) {
        super(continuationImpl);
        this.this$0 = crashStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Flags the continuation as being resumed.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.list(null, this);
    }
}
