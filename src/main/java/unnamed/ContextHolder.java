/*
 * Bundles session parameters, config bytes, a byte payload and an index, and exposes all but the
 * config through the base getters; every field is final and set once in the constructor.
 */
package unnamed;

public final class ContextHolder extends PrefixedKey {
    public final SessionParameters session;
    public final ConfigBytes config;
    public final ByteKey payload;
    public final Integer index;

    public ContextHolder(
            SessionParameters session,
            ConfigBytes config,
            ByteKey payload,
            Integer index) {
        this.session = session;
        this.config = config;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final BaseParameters getSession() {
        // Returns the field under the wider BaseParameters type that the base declares.
        return this.session;
    }

    @Override
    public final ByteKey getPayload() {
        return this.payload;
    }

    @Override
    public final Integer getIndex() {
        return this.index;
    }
}
