/*
 * Combines a web-message listener with static helpers. The listener reads main-frame messages as
 * JSON holding a "type" string and a "payload" object. A "stats" message hands the payload's
 * "events" array to the stats manager's main-thread runner, and an "achievements" message hands
 * its "achievements" array to the achievement store's queue, each inside a task. The static
 * helpers read inset sides, cast platform objects, and build and throw exceptions from joined
 * message parts.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.media.MediaDrm;
import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import java.io.IOException;

import org.json.JSONObject;

public final class CallbackDispatcher implements WebViewCompat.WebMessageListener {
    public final int type;

    public CallbackDispatcher(int type) {
        this.type = type;
    }

    public static int insetLeft(Insets insets) {
        return insets.left;
    }

    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static MediaDrm.PlaybackComponent asPlaybackComponent(Object obj) {
        return (MediaDrm.PlaybackComponent) obj;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    /**
     * The two values' string forms are joined with nothing between them, so "a" and 3 give "a3".
     */
    public static void throwIOException(Object first, Object second) throws IOException {
        throw new IOException("" + first + second);
    }

    /**
     * The message is the prefix, then first, then second, so "x=", 1 and 2 give "x=12".
     */
    public static void throwPrefixedIOException(Object first, Object second, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(first).append("").append(second).toString());
    }

    /**
     * Throws a checked IOException from a method that declares none, so callers receive the
     * IOException itself and not a wrapper.
     */
    public static void sneakyThrowIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The int is appended as one UTF-16 char, so a ch of 41 adds ')' to the end of the message.
     */
    public static void throwArgumentWithChar(String prefix, Object value, int ch) {
        String message = new StringBuilder(prefix).append(value).append((char) ch).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwWrapped(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static int insetTop(Insets insets) {
        return insets.top;
    }

    public static void throwArgument(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwArgumentWithTrailingChar(String prefix, Object value, int ch) {
        String message = new StringBuilder(prefix).append(value).append((char) ch).toString();
        throw new IllegalArgumentException(message);
    }

    public static int insetRight(Insets insets) {
        return insets.right;
    }

    public static int insetBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        // Messages from subframes are ignored, and so are messages whose data is not a string.
        if (isMainFrame) {
            String data = message.getData();
            if (data != null) {
                Context context = view.getContext();
                // A parse failure, a missing payload or a missing array ends in the catch below,
                // so nothing is queued for that message.
                try {
                    JSONObject json = new JSONObject(data);
                    // A missing type gives an empty string, which matches neither branch, so the
                    // message is dropped.
                    String type = json.optString("type");
                    String payload = json.getJSONObject("payload").toString();
                    if (type.equals("stats")) {
                        StatsManager stats = StatsManager.getInstance(context);
                        // The array is read here on the calling thread, so a payload without
                        // "events" throws before any task reaches the main thread.
                        stats.runOnMainThread(new TaskDispatcher(29, stats, new JSONObject(payload).getJSONArray("events")));
                    } else if (type.equals("achievements")) {
                        AchievementStore store = AchievementStore.getInstance(context);
                        store.enqueue(new TaskDispatcher(26, store, new JSONObject(payload).getJSONArray("achievements")));
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the checked
        // throwable, and erasure turns the cast into a no-op at runtime.
        throw (T) thrown;
    }
}
