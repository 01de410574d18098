/*
 * Continuation state for a suspended collect call. Resuming stores the result, sets the sign bit
 * of label and re-enters CollectorCalls.collect with this state.
 */
package unnamed;

public final class SuspendCallState extends ContinuationImpl {
    public Collector collector;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CollectorCalls.collect(null, this);
    }

    public SuspendCallState(Continuation2 continuation) {
        super(continuation);
    }
}
