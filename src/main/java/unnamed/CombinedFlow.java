/*
 * Combines values from two flows through a combiner: collect wraps the caller's continuation in a
 * scoped continuation and starts a CombineTask over both flows inside it, which sends results to
 * the given collector.
 */
package unnamed;

public final class CombinedFlow implements yh1 {
    public final yh1 first;

    public final yh1 second;

    public final FunctionInvoker combiner;

    public CombinedFlow(yh1 first, yh1 second, FunctionInvoker combiner) {
        this.first = first;
        this.second = second;
        this.combiner = combiner;
    }

    @Override
    public final Object collect(EmitterFlow collector, Continuation2 continuation) {
        yh1[] flows = new yh1[]{first, second};
        CombineTransform transform = new CombineTransform(combiner, null, 3);
        CombineTask flowImpl = new CombineTask(flows, transform, collector, null);
        ScopedContinuation collectorImpl = new ScopedContinuation(continuation, continuation.getContext());
        Object result = CoroutineStarter.startInScope(collectorImpl, true, collectorImpl, flowImpl);
        // A suspended start is returned unchanged so the caller suspends; any other result means
        // collection finished, and fl4.a is returned instead.
        Object suspended = wi0.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = fl4.a;
        }
        if (result == suspended) return result;

        return fl4.a;
    }
}
