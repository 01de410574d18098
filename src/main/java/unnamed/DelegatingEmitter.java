/*
 * Hands the given emitter to ForwardingEmitter and adds no behaviour of its own.
 */
package unnamed;

public final class DelegatingEmitter extends ForwardingEmitter {
    public DelegatingEmitter(Emitter out) {
        super(out);
    }
}
