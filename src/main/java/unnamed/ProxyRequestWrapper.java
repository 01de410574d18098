/*
 * Wraps a Request and adds no behaviour beyond ForwardingRequest.
 */
package unnamed;

public final class ProxyRequestWrapper extends ForwardingRequest {
    public ProxyRequestWrapper(Request request) {
        super(request);
    }
}
