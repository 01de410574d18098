/*
 * Supplies CrashReportUploadWorker.doWork with a worker slot, a String, a long, result and label;
 * invokeSuspend stores the incoming value in result, sets the top bit of label and calls
 * doWork(this) on the owning worker. Its parent argument is typed vh0 rather than xh0.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import unnamed.vh0;
import unnamed.xh0;

/** Suspension state of {@link CrashReportUploadWorker#doWork}. */
public final class UploadWorkerContinuation extends xh0 {
    public CrashReportUploadWorker L$0;
    public String L$1;
    public long J$0;
    public Object result;
    public int label;
    public final CrashReportUploadWorker this$0;

    public UploadWorkerContinuation(CrashReportUploadWorker crashReportUploadWorker, vh0 continuation) {
        super(continuation);
        this.this$0 = crashReportUploadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Flags the continuation as being resumed.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
