/*
 * Implements each AdStateListener callback by wrapping its arguments in a call object with a fixed
 * integer code and passing it to the inherited dispatch method, which the superclass built from
 * the given set handles.
 */
package unnamed;

import java.util.Set;

public final class AdStateListenerDispatcher extends ListenerDispatcher implements AdStateListener {
    public AdStateListenerDispatcher(Set set) {
        super(set);
    }

    @Override
    public final void onEventReceived(EventPayload payload) {
        dispatch(new ConnectionHolder(payload, 23));
    }

    @Override
    public final void onEventUpdated(EventPayload payload) {
        dispatch(new EventCall(payload, 28));
    }

    /**
     * The two boolean callbacks share FlagCall and differ only by code, 5 versus 6; onCleared
     * reuses one shared constant call.
     */
    @Override
    public final void onStateChanged(boolean z) {
        dispatch(new FlagCall(z, 5));
    }

    @Override
    public final void onStatusChanged(boolean z) {
        dispatch(new FlagCall(z, 6));
    }

    @Override
    public final void onEventFinished(EventPayload payload) {
        dispatch(new EventTask(payload, 28));
    }

    @Override
    public final void onCleared() {
        dispatch(ListenerCalls.CLEARED_CALL);
    }
}
