/*
 * Request body for a bid response upload: the raw response text, an integer error code and an
 * optional publisher id. It has a direct constructor and a mask-checked one, which
 * UploadRequestSerializer calls after decoding. equals, hashCode and toString all use the three
 * fields.
 */
package com.moloco.sdk.internal.bidresponsecapture;

import org.jetbrains.annotations.NotNull;

import unnamed.EqualityHelper;
import unnamed.SerializableMarker;
import unnamed.SerializationHelper;
import unnamed.TextBuilder;

@SerializableMarker
public final class UploadBidResponseRequest {

    @NotNull
    public static final UploadBidResponseRequestCompanion Companion = new UploadBidResponseRequestCompanion();

    public final String rawBidResponse;

    public final int errorCode;

    public final String publisherId;

    // Used by the serializer; the mask tells which fields were present.
    public UploadBidResponseRequest(int i, String str, int i2, String str2) {
        // Bit 1 marks rawBidResponse and bit 2 marks errorCode, and both are required. For
        // example, mask 5 (publisher id only) fails because 5 & 3 = 1, not 3.
        if (3 != (i & 3)) {
            SerializationHelper.throwMissingFields(i, 3, UploadRequestSerializer.descriptor);
            throw null;
        }
        this.rawBidResponse = str;
        this.errorCode = i2;
        // Bit 4 marks publisherId, which is optional. Mask 3 leaves it null, while mask 7 keeps
        // the decoded value.
        if ((i & 4) == 0) {
            this.publisherId = null;
        } else {
            this.publisherId = str2;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadBidResponseRequest)) {
            return false;
        }
        UploadBidResponseRequest uploadBidResponseRequest = (UploadBidResponseRequest) obj;
        if (!EqualityHelper.areEqual(this.rawBidResponse, uploadBidResponseRequest.rawBidResponse)) {
            return false;
        }
        if (this.errorCode != uploadBidResponseRequest.errorCode) {
            return false;
        }
        return EqualityHelper.areEqual(this.publisherId, uploadBidResponseRequest.publisherId);
    }

    @Override
    public int hashCode() {
        // rawBidResponse and errorCode are folded through TextBuilder.hashInt, then the publisher
        // id's hash is added, with 0 used when the id is null.
        int d = TextBuilder.hashInt(this.errorCode, this.rawBidResponse.hashCode() * 31, 31);
        String str = this.publisherId;
        return d + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "UploadBidResponseRequest(rawBidResponse=" + this.rawBidResponse + ", errorCode=" + this.errorCode + ", publisherId=" + this.publisherId + ')';
    }

    /**
     * The direct constructor checks no presence mask, so the values are stored exactly as passed.
     */
    public UploadBidResponseRequest(String str, int i, String str2) {
        this.rawBidResponse = str;
        this.errorCode = i;
        this.publisherId = str2;
    }
}
