package com.moloco.sdk.internal.bidresponsecapture

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.service_locator.ServiceFactory
import java.util.concurrent.atomic.AtomicInteger
import unnamed.g54
import unnamed.ho1

/**
 * Decides whether one bid response may have its raw body uploaded.
 *
 * The upload count lives in memory only.
 */
class BidResponseCaptureGate {

    @JvmField
    val configProvider: ServiceFactory<BidResponseCaptureConfig>

    // Draw compared against the configured sample rate.
    @JvmField
    val sampleDrawProvider: ho1<*>

    /**
     * Counts reserved slots, not finished uploads. Nothing shown here ever lowers it.
     */
    @JvmField
    val uploadCount = AtomicInteger(0)

    /**
     * - [configProvider]: resolves the SDK-init collection config.
     */
    constructor(configProvider: ServiceFactory<BidResponseCaptureConfig>) {
        this.configProvider = configProvider
        this.sampleDrawProvider = RandomSupplier.RANDOM
    }

    /**
     * Returns the collection config when this bid should be captured, or null otherwise.
     *
     * @param rawBidResponse the raw bid response body captured for this bid
     */
    fun acquireCapture(rawBidResponse: String): BidResponseCaptureConfig? {
        // Every cheaper check runs before a slot is reserved, so skipped bids never use up the
        // cap.
        if (g54.H0(rawBidResponse)) {
            logSkip("no raw bid response captured")
            return null
        }
        // Config is read on every call, so a changed config applies to the next bid.
        val config = configProvider.invoke()
        if (!config.enabled) {
            logSkip("disabled; init response had no bid_response_collection_config")
            return null
        }
        if (g54.H0(config.uploadUrl)) {
            logSkip("enabled but upload_url is blank")
            return null
        }

        val draw = (sampleDrawProvider.invoke() as Number).toDouble()
        // A draw equal to sampleRate is skipped. With a rate of 0.1, a draw of 0.05 passes and 0.1
        // does not.
        if (draw >= config.sampleRate) {
            logSkip("sampled out (draw=$draw, sample_rate=${config.sampleRate})")
            return null
        }

        // Reserve a capture slot. CAS keeps the cap exact across threads: at most
        // maxUploadsPerSession captures can pass.
        while (true) {
            val current = uploadCount.get()
            // A cap of 0 or less blocks every capture. Raising the cap later lets more through,
            // because the count is checked against the current config each time.
            if (current >= config.maxUploadsPerSession) {
                logSkip("cap of ${config.maxUploadsPerSession} reached")
                return null
            }
            // A failed swap means another thread moved the count first, so the loop re-reads it
            // and checks the cap again.
            if (uploadCount.compareAndSet(current, current + 1)) {
                break
            }
        }
        return config
    }

    companion object {
        private const val TAG: String = "BidResponseCaptureGate"

        @JvmStatic
        fun logSkip(reason: String) {
            MolocoLogger.debug(TAG, "Skipping bid response upload: $reason")
        }
    }
}
