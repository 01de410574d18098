/*
 * Holds the paused state of the static BidResponseUploader.capture, with slots typed for the
 * uploader, an AdFormatType and a MetricEvent. invokeSuspend records the resumed value, flags
 * label, and re-enters capture with 0, nulls and itself.
 */
package com.moloco.sdk.internal.bidresponsecapture;

import com.moloco.sdk.acm.recorder.MetricEvent;
import com.moloco.sdk.publisher.AdFormatType;

import unnamed.ContinuationImpl;

public final class CaptureContinuation extends ContinuationImpl {
    public BidResponseUploader L$0;
    public AdFormatType L$1;
    public MetricEvent L$2;
    public Object result;
    public int label;
    public final BidResponseUploader this$0;

    public CaptureContinuation(BidResponseUploader bidResponseUploader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bidResponseUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BidResponseUploader.capture(this.this$0, null, null, 0, null, null, this);
    }
}
