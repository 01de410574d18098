/*
 * Operations on messages that a generic routine can call without knowing the type: clear, compare,
 * size, hash, write, merge, check initialization and create.
 */
package unnamed;

import java.io.IOException;

public interface MessageOps {

    void clear(Object message);

    boolean isEquivalent(LiteMessage first, LiteMessage second);

    int sizeOf(MessageContainer container);

    int hashOf(LiteMessage message);

    void writeTo(Object message, MessageWriter writer) throws IOException;

    void mergeFrom(Object target, Object source);

    boolean isInitialized(Object message);

    LiteMessage newInstance();
}
