/*
 * Immutable value that controls bid response capture: an on/off switch, the upload endpoint, a
 * sampling rate and a cap on uploads per session. equals, hashCode and toString all use the four
 * fields.
 */
package com.moloco.sdk.internal.bidresponsecapture;

import unnamed.HashUtil;

public final class BidResponseCaptureConfig {

    /**
     * By default capture is disabled, the sample rate is 0.0 and the upload cap is 10.
     */
    public static final BidResponseCaptureConfig DEFAULT = new BidResponseCaptureConfig(false, "https://opmetrics.example/v1/sdk/upload/bid_response", 0.0d, 10);
    public final boolean enabled;

    public final String uploadUrl;

    public final double sampleRate;

    public final int maxUploadsPerSession;

    public BidResponseCaptureConfig(boolean enabled, String uploadUrl, double d, int i) {
        this.enabled = enabled;
        this.uploadUrl = uploadUrl;
        this.sampleRate = d;
        this.maxUploadsPerSession = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // sampleRate is compared with Double.compare, so NaN equals NaN and 0.0 differs from
            // -0.0. This matches Double.hashCode, so equal configs always hash alike.
            return (obj instanceof BidResponseCaptureConfig) && this.enabled == ((BidResponseCaptureConfig) obj).enabled && this.uploadUrl.equals(((BidResponseCaptureConfig) obj).uploadUrl) && Double.compare(this.sampleRate, ((BidResponseCaptureConfig) obj).sampleRate) == 0 && this.maxUploadsPerSession == ((BidResponseCaptureConfig) obj).maxUploadsPerSession;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines enabled, then uploadUrl, then sampleRate, then maxUploadsPerSession, with
        // multiplier 31 steps between them.
        return Integer.hashCode(this.maxUploadsPerSession) + ((Double.hashCode(this.sampleRate) + HashUtil.hashString(Boolean.hashCode(this.enabled) * 31, 31, this.uploadUrl)) * 31);
    }

    @Override
    public String toString() {
        return "BidResponseCaptureConfig(enabled=" + this.enabled + ", uploadUrl=" + this.uploadUrl + ", sampleRate=" + this.sampleRate + ", maxUploadsPerSession=" + this.maxUploadsPerSession + ')';
    }
}
