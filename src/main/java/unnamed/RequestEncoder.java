/*
 * A singleton encoder that writes a request's payload under the prequest key. The cast accepts
 * only ClientRequestImpl, so other ClientRequest types fail with a ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class RequestEncoder implements ValueEncoder {
    public static final RequestEncoder INSTANCE = new RequestEncoder();

    public static final FieldKey PREQUEST_KEY = FieldKey.of("prequest");

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        ClientRequest request = (ClientRequest) object;
        EncodingContext context = (EncodingContext) object2;
        RequestPayload payload = ((ClientRequestImpl) request).payload;
        context.add(PREQUEST_KEY, payload);
    }
}
