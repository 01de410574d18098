/*
 * Holds a callback together with a pending operation, initially null, and a connected flag,
 * initially false.
 */
package unnamed;

public final class RequestState {
    public final RequestCallback callback;
    public PendingOperation pending = null;
    public boolean connected = false;

    public RequestState(RequestCallback callback) {
        this.callback = callback;
    }
}
