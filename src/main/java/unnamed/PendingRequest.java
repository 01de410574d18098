/*
 * A mutable holder that groups a request's listener, deadline in milliseconds, target window and
 * source.
 */
package unnamed;

public final class PendingRequest {
    public RequestListener listener;
    public long deadlineMs;
    public TargetWindow window;
    public RequestSource source;
}
