/*
 * Continuation that stores the value it is resumed with and then calls back into its owner's
 * execute method, passing itself.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationImpl {
    public int label;
    public final SuspendingTask owner;
    public Object result;

    public ResumingContinuation(final SuspendingTask owner, final Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
