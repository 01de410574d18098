package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.facebook.internal.b0
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.CaptureMethod
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.CreativeRenderingCheckParams
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.DirectExecutor
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.FrameCapture
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Checks whether a [WebView] visibly renders by measuring the share of opaque near-black pixels in a captured frame.
 *
 * Two capture strategies are supported via [CaptureMethod]:
 * - [CaptureMethod.PIXEL_COPY]: captures with `PixelCopy`, from the WebView's window on API 34+ or from the
 *   containing Activity `Window` on API 26-33.
 * - [CaptureMethod.DRAW]: replays the WebView's draw commands into a [Bitmap] via [View.draw].
 */
internal object WebViewRenderingChecker {

    /**
     * Returns the fraction of all pixels that are near-opaque (alpha >= 200) and near-black
     * (every color channel below 10), and logs a breakdown of the pixel counts.
     */
    fun calculateBlackPixelRatio(bitmap: Bitmap, captureMethod: CaptureMethod): Float {
        val width = bitmap.width
        val height = bitmap.height
        // One row-sized buffer is reused for every row instead of holding the whole frame.
        val pixels = IntArray(width)
        val totalPixels = width * height
        var blackPixels = 0
        var nearOpaquePixels = 0
        var nearTransparentPixels = 0

        for (y in 0 until height) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1)
            for (pixel in pixels) {
                // Pixels with alpha 50-199 count in neither the opaque nor the transparent bucket,
                // only in the total.
                val isNearOpaque = Color.alpha(pixel) >= 200
                if (isNearOpaque) nearOpaquePixels++
                else if (Color.alpha(pixel) < 50) nearTransparentPixels++
                if (
                    isNearOpaque &&
                    Color.red(pixel) < 10 &&
                    Color.green(pixel) < 10 &&
                    Color.blue(pixel) < 10
                ) {
                    blackPixels++
                }
            }
        }

        // The denominator counts every pixel, so transparent and semi-transparent pixels lower the
        // ratio. For example, 400,000 black pixels in a 1000x500 frame give 0.8.
        val opaqueBlackRatio = blackPixels.toFloat() / totalPixels
        MolocoLogger.info(
            "WebViewRenderingChecker",
            "Pixel breakdown (${captureMethod.value}): " +
                "total=$totalPixels, opaque=$nearOpaquePixels, transparent=$nearTransparentPixels, " +
                "opaqueBlack=$blackPixels, opaqueBlackRatio=$opaqueBlackRatio",
        )
        return opaqueBlackRatio
    }

    /**
     * Walks up through the [View] and its context chain, then the [View]'s parent hierarchy until an Activity's
     * [Window] is found.
     */
    private fun findWindow(view: View): Window? {
        var currentView: View? = view

        while (currentView != null) {
            val context = currentView.context
            // The view's context may be wrapped, so the baseContext chain is followed until a
            // non-wrapper ends the sequence.
            val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<Activity>()
                .firstOrNull()

            if (activity != null) {
                return activity.window
            }

            // The walk ends when the parent is not a View, giving null.
            currentView = currentView.parent as? View
        }

        return null
    }

    /**
     * Suspends until the PixelCopy completes and returns its status, or null if no Activity window is found.
     *
     * Uses the [android.view.Window] based API on API 26-33 and the
     * `Request.Builder.ofWindow` API on API 34+.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private suspend fun captureWithPixelCopy(
        webView: WebView,
        bitmap: Bitmap,
    ): Int? {
        val windowLocation = IntArray(2)
        webView.getLocationInWindow(windowLocation)
        // The source rect is in window coordinates and sized to the bitmap, which matches the
        // WebView's size.
        val rect = Rect(
            windowLocation[0],
            windowLocation[1],
            windowLocation[0] + bitmap.width,
            windowLocation[1] + bitmap.height,
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val request = PixelCopy.Request.Builder.ofWindow(webView)
                .setSourceRect(rect)
                .setDestinationBitmap(bitmap)
                .build()

            return suspendCoroutine { continuation ->
                PixelCopy.request(request, DirectExecutor.INSTANCE) { result -> continuation.resume(result.status) }
            }
        }

        val window = findWindow(webView)
        if (window == null) {
            MolocoLogger.info("WebViewRenderingChecker", "PixelCopy unavailable: no Activity window found for the WebView")
            return null
        }

        // The copy result is delivered on the main looper.
        return suspendCancellableCoroutine { continuation ->
            PixelCopy.request(
                window,
                rect,
                bitmap,
                PixelCopy.OnPixelCopyFinishedListener { status -> continuation.resume(status) },
                Handler(Looper.getMainLooper()),
            )
        }
    }

    /**
     * Replays the WebView's draw commands into a software [Bitmap] and checks
     * for excessive blackness. Returns false if the WebView has zero size.
     */
    suspend fun checkDrawnFrame(webView: WebView, blackPixelThreshold: Float): Boolean {
        val width = webView.width
        val height = webView.height
        // A zero-size WebView is reported as "rendered", not black or failed.
        if (width <= 0 || height <= 0) {
            MolocoLogger.info("WebViewRenderingChecker", "Skipping rendering check: WebView has zero size ($width" + "x$height)")
            return false
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        try {
            webView.draw(Canvas(bitmap))
            // Only the pixel scan leaves the calling thread; the draw above stays on it. The
            // bitmap is recycled only after this returns.
            return withContext(Dispatchers.Default) {
                calculateBlackPixelRatio(bitmap, CaptureMethod.DRAW) >= blackPixelThreshold
            }
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * Captures the WebView surface with `PixelCopy` and checks for excessive
     * blackness. Returns null when `PixelCopy` can't be used, and throws if
     * `PixelCopy` completes with a non-success status.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun checkPixelCopyBlack(webView: WebView, blackPixelThreshold: Float): Boolean? {
        // Null here makes checkRendering fall back to DRAW.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null

        val width = webView.width
        val height = webView.height
        if (width <= 0 || height <= 0) {
            MolocoLogger.info("WebViewRenderingChecker", "Skipping rendering check: WebView has zero size ($width" + "x$height)")
            // False rather than null, so a zero-size WebView does not fall back to DRAW and is
            // reported as "rendered".
            return false
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        try {
            val status = captureWithPixelCopy(webView, bitmap) ?: return null
            if (status == PixelCopy.SUCCESS) {
                return withContext(Dispatchers.Default) {
                    calculateBlackPixelRatio(bitmap, CaptureMethod.PIXEL_COPY) >= blackPixelThreshold
                }
            }
            // checkRendering turns this into "capture_failed" with PIXEL_COPY as the method, and
            // no DRAW fallback happens.
            throw IllegalStateException("PixelCopy failed with status $status")
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * Runs the rendering check once using the requested [CaptureMethod], falling back to
     * [CaptureMethod.DRAW] when `PixelCopy` can't be used.
     *
     * If capturing fails, this logs a warning and returns [FrameCapture] with
     * result `"capture_failed"`.
     */
    suspend fun checkRendering(
        webView: WebView,
        blackPixelThreshold: Float,
        requestedCaptureMethod: CaptureMethod,
    ): FrameCapture {
        // Tracks the method actually used, so a failure after falling back is reported as DRAW.
        var captureMethod = requestedCaptureMethod
        return try {
            val isBlack = when (requestedCaptureMethod) {
                CaptureMethod.PIXEL_COPY -> checkPixelCopyBlack(webView, blackPixelThreshold)
                    ?: run {
                        captureMethod = CaptureMethod.DRAW
                        checkDrawnFrame(webView, blackPixelThreshold)
                    }
                CaptureMethod.DRAW -> checkDrawnFrame(webView, blackPixelThreshold)
            }
            val result = if (isBlack) "black" else "rendered"

            FrameCapture(result, captureMethod, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MolocoLogger.warn("WebViewRenderingChecker", "Creative rendering check failed to sample WebView", e)
            FrameCapture("capture_failed", captureMethod, null)
        }
    }

    /**
     * Multi-frame check that also samples the frame rate with a [b0].
     *
     * Waits [CreativeRenderingCheckParams.captureDelayMillis] before the first capture, then captures up to
     * [CreativeRenderingCheckParams.captureFrames] frames [CreativeRenderingCheckParams.captureIntervalMillis] apart,
     * stopping early once a frame was captured with [CaptureMethod.DRAW].
     *
     * Returns null if the frame count or interval is missing, or if cancelled before any frame was captured.
     */
    suspend fun sampleFrames(
        webView: WebView,
        params: CreativeRenderingCheckParams,
    ): FrameCapture? {
        val captureFrames = params.captureFrames ?: return null
        val captureIntervalMillis = params.captureIntervalMillis ?: return null
        val captureDelayMillis = params.captureDelayMillis

        val sampler = b0(webView)
        val frameResults = mutableListOf<String>()
        val captureFps = mutableListOf<Double?>()
        var finalCaptureMethod = params.captureMethod

        try {
            // Sampling starts at most a second before the first capture. Delay 3000 waits 2000
            // first; delay 400 gives a gap of 400 and no initial wait.
            val rampGapMillis = minOf(1000L, captureDelayMillis)
            // The schedule is anchored before any waiting, so frame times are absolute. With delay
            // 3000 and interval 500, frames target start+3000, +3500, +4000 whatever each capture
            // costs, and an overrun makes the next delay non-positive, so it returns at once.
            val captureStartMillis = SystemClock.uptimeMillis() + captureDelayMillis

            // Start FPS sampling up to a second before the first capture.
            delay(captureDelayMillis - rampGapMillis)
            sampler.s()

            for (index in 0 until captureFrames) {
                val targetUptimeMillis = captureStartMillis + index * captureIntervalMillis
                delay(targetUptimeMillis - SystemClock.uptimeMillis())

                val frameCapture = checkRendering(
                    webView = webView,
                    blackPixelThreshold = params.opacityRate,
                    requestedCaptureMethod = params.captureMethod,
                )
                frameResults += frameCapture.result
                // The placeholder keeps captureFps the same length as frameResults even if
                // sampler.h() throws before the entry is filled.
                captureFps.add(null)
                captureFps[captureFps.lastIndex] = sampler.h()

                // Stops after any DRAW frame, including one reached by falling back from
                // PIXEL_COPY.
                if (frameCapture.captureMethod == CaptureMethod.DRAW) {
                    finalCaptureMethod = CaptureMethod.DRAW
                    break
                }
            }
        } catch (e: CancellationException) {
            // A cancelled run still reports the frames captured so far.
            if (frameResults.isEmpty()) return null
        } finally {
            // Runs on every exit path, including cancellation and the early null return.
            sampler.a()
        }

        // The first captured frame decides the overall result; later frames only appear under
        // "frames".
        val finalResult = frameResults.first()

        // org.json drops a key put with a null value, so frame_fps is left out when no frame got
        // an fps value.
        val extra = JSONObject()
            .put("frames", JSONArray(frameResults))
            .put(
                "frame_fps",
                captureFps.takeIf { fpsList -> fpsList.any { it != null } }
                    ?.map { it ?: JSONObject.NULL }
                    ?.let(::JSONArray),
            )
            .put("capture_interval_millis", captureIntervalMillis)

        return FrameCapture(
            finalResult,
            finalCaptureMethod,
            extra,
        )
    }
}
