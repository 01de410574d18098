/*
 * Builder type that only passes its message to ProtoBuilderBase.
 */
package unnamed;

public final class ProtoWrapper extends ProtoBuilderBase {
    public ProtoWrapper(ProtoBase message) {
        super(message);
    }
}
