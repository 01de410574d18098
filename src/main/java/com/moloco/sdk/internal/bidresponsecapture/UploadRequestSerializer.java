/*
 * Reads and writes UploadBidResponseRequest as a structure with elements raw_bid_response,
 * error_code and publisher_id at indexes 0 to 2. deserialize loops over element indexes in
 * whatever order the decoder gives them, records each one that arrives in a bit mask, and passes
 * the mask to the request's checking constructor, which rejects input missing either required
 * element. serialize always writes the two required elements, and writes publisher_id only when it
 * is set or defaults are being encoded.
 */
package com.moloco.sdk.internal.bidresponsecapture;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializerRef;
import unnamed.PluginDescriptor;
import unnamed.SerializerHelper;
import unnamed.StringSerializerRef;
import unnamed.UnknownFieldHelper;

public final class UploadRequestSerializer implements GeneratedSerializer {

    public static final UploadRequestSerializer INSTANCE = new UploadRequestSerializer();

    public static final PluginDescriptor descriptor;

    static {
        PluginDescriptor pluginDescriptor = new PluginDescriptor("com.moloco.sdk.internal.bidresponsecapture.BidResponseUploaderImpl.UploadBidResponseRequest", INSTANCE, 3);
        pluginDescriptor.addElement("raw_bid_response", false);
        pluginDescriptor.addElement("error_code", false);
        // Only publisher_id is marked optional, which matches the nullable third child serializer
        // and the optional bit 4.
        pluginDescriptor.addElement("publisher_id", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializerRef stringSerializerRef = StringSerializerRef.INSTANCE;
        // The array order must follow the descriptor's indexes: String, then Int, then a nullable
        // String.
        KSerializer nullableSerializer = SerializerHelper.nullable(stringSerializerRef);
        return new KSerializer[]{stringSerializerRef, IntSerializerRef.INSTANCE, nullableSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        // Bit mask of the fields that were present in the input.
        int seen = 0;
        int errorCode = 0;
        String rawBidResponse = null;
        String publisherId = null;
        // The loop ends when decodeElementIndex returns -1. Elements may come in any order, and
        // each one sets its own bit.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                rawBidResponse = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                errorCode = input.decodeIntElement(desc, 1);
                seen |= 2;
            } else if (index != 2) {
                UnknownFieldHelper.throwUnknownField(index);
                return null;
            } else {
                // Bit 4 is set even when the decoded value is null, so an explicit null and a
                // missing element both end up as a null publisherId.
                publisherId = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializerRef.INSTANCE, publisherId);
                seen |= 4;
            }
        }
        input.endStructure(desc);
        // Example: input with only raw_bid_response and error_code gives mask 3 and a request with
        // a null publisherId, while input lacking error_code gives mask 5 and fails in the
        // constructor.
        return new UploadBidResponseRequest(seen, rawBidResponse, errorCode, publisherId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        UploadBidResponseRequest request = (UploadBidResponseRequest) obj;
        PluginDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String rawBidResponse = request.rawBidResponse;
        String publisherId = request.publisherId;
        output.encodeStringElement(desc, 0, rawBidResponse);
        output.encodeIntElement(1, request.errorCode, desc);
        // A null publisher id is left out unless the format asks to encode defaults. On decoding,
        // the missing element maps back to null.
        if (output.shouldEncodeDefaults(desc) || publisherId != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializerRef.INSTANCE, publisherId);
        }
        output.endStructure(desc);
    }
}
