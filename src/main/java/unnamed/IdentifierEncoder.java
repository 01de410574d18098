/*
 * Encodes a record by writing its identifier under the "identifier" key of the given encoder
 * context. The shared instance and the key are created once, when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements ValueEncoder {
    public static final IdentifierEncoder INSTANCE;
    public static final FieldKey identifierKey;

    static {
        INSTANCE = new IdentifierEncoder();
        identifierKey = FieldKey.of("identifier");
    }

    @Override
    public final void encode(final Object value, final Object encoderContext) throws IOException {
        ((EncoderContext)encoderContext).add(IdentifierEncoder.identifierKey, ((IdentifiedRecordValue)value).identifier);
    }
}
