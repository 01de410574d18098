/*
 * invokeSuspend stores the value passed in, sets the top bit of resultState, then calls
 * FlowOwner.runSuspending with the owner, false and this object, and returns its result. The
 * captured fields are not touched here.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendInvokeContinuation extends xh0 {
    public Object capturedA;
    public Object capturedB;
    public Serializable capturedKey;
    public JsonHolder capturedFlow;
    public boolean capturedFlag;
    public int capturedIndex;
    public Object result;
    public int resultState;
    public final FlowOwner owner;

    public SuspendInvokeContinuation(FlowOwner flowOwner, xh0 completion) {
        super(completion);
        this.owner = flowOwner;
    }

    @Override // unnamed.xh0
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 1 << 31 is the sign bit, so resultState turns negative and its lower bits are kept.
        this.resultState |= 1 << 31;
        return FlowOwner.runSuspending(this.owner, false, this);
    }
}
