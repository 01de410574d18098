package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.media3.common.util.Util;

import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackDispatcher implements ResultCallback, PostMessageListener, Bundleable.Creator, Id3Decoder.FramePredicate, FeatureCallback, com.facebook.internal.q, com.mbridge.msdk.tracker.f, CodecScoreProvider, CodecRanker {
    public final int type;

    public CallbackDispatcher(int i) {
        this.type = i;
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

    public static void throwIOException(Object first, Object second) throws IOException {
        throw new IOException("" + first + second);
    }

    public static void throwPrefixedIOException(Object first, Object second, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(first).append((Object) "").append(second).toString());
    }

    public static void sneakyThrowIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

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
        throw new IllegalArgumentException(message.toString());
    }

    public static int insetRight(Insets insets) {
        return insets.right;
    }

    public static int insetBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e event) {
        return LogCpt.g(event);
    }

    @Override
    public void b(boolean z) {
        switch (this.type) {
            case 15:
                if (z) {
                    synchronized (CrashHandler.lock) {
                        com.facebook.x sdk = com.facebook.x.a;
                        if (com.facebook.n0.b()) {
                            CrashReports.sendPending();
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("", "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            CrashHandler handler = new CrashHandler(defaultUncaughtExceptionHandler);
                            CrashHandler.instance = handler;
                            Thread.setDefaultUncaughtExceptionHandler(handler);
                        }
                    }
                    if (com.facebook.internal.v.b(com.facebook.internal.s.CrashShield)) {
                        CrashShield.enabled = true;
                        if (com.facebook.n0.b() && !com.facebook.internal.n0.v()) {
                            File reportsDir = SharedUtils.getReportsDir();
                            File[] fileArr = new File[0];
                            if (reportsDir != null) {
                                File[] listFiles = reportsDir.listFiles(new ReportFileFilter(8));
                                if (listFiles != null) {
                                    fileArr = listFiles;
                                }
                            }
                            ArrayList arrayList = new ArrayList();
                            int length = fileArr.length;
                            for (int i = 0; i < length; i++) {
                                CrashShieldReport report = SurfaceRenderer.loadReport(fileArr[i]);
                                if (report.isValid()) {
                                    JSONObject jSONObject = new JSONObject();
                                    try {
                                        jSONObject.put("crash_shield", report.toString());
                                        String str = com.facebook.f0.j;
                                        arrayList.add(com.explorestack.protobuf.adcom.c.m(null, String.format("%s/instruments", Arrays.copyOf(new Object[]{com.facebook.x.b()}, 1)), jSONObject, new ReportCallback(report, 1)));
                                    } catch (JSONException e) {
                                    }
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                com.facebook.h0 batch = new com.facebook.h0(arrayList);
                                String str2 = com.facebook.f0.j;
                                com.facebook.internal.i.o(batch);
                                new com.facebook.g0(batch).executeOnExecutor(com.facebook.x.d(), new Void[0]);
                            }
                        }
                        CrashGuard.enabled = true;
                    }
                    com.facebook.internal.v.b(com.facebook.internal.s.ThreadCheck);
                    return;
                }
                return;
            case 16:
                if (z) {
                    com.facebook.x sdk = com.facebook.x.a;
                    if (com.facebook.n0.b() && !com.facebook.internal.n0.v()) {
                        File errorsDir = SharedUtils.getReportsDir();
                        File[] fileArr2 = new File[0];
                        if (errorsDir != null) {
                            File[] listFiles2 = errorsDir.listFiles(new ReportFileFilter(5));
                            listFiles2.getClass();
                            fileArr2 = listFiles2;
                        }
                        ArrayList arrayList2 = new ArrayList();
                        int length2 = fileArr2.length;
                        for (int i2 = 0; i2 < length2; i2++) {
                            File file2 = fileArr2[i2];
                            file2.getClass();
                            ErrorReport report = new ErrorReport();
                            String name = file2.getName();
                            name.getClass();
                            report.fileName = name;
                            JSONObject reportJson = SharedUtils.readReport(name);
                            if (reportJson != null) {
                                report.timestamp = Long.valueOf(reportJson.optLong("timestamp", 0L));
                                report.message = com.facebook.internal.i.q("error_message", reportJson);
                            }
                            if (!(report.message == null || report.timestamp == null)) {
                                arrayList2.add(report);
                            }
                        }
                        CollectionUtils.sortWith(arrayList2, new ReportComparator(24));
                        JSONArray jSONArray = new JSONArray();
                        for (int i3 = 0; i3 < arrayList2.size() && i3 < 1000; i3++) {
                            jSONArray.put(arrayList2.get(i3));
                        }
                        SharedUtils.sendReports("error_reports", jSONArray, new ReportCallback(arrayList2, 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                if (z) {
                    AtomicBoolean atomicBoolean = MonitorStarter.started;
                    Class<MonitorStarter> cls = MonitorStarter.class;
                    synchronized (cls) {
                        if (!CrashGuard.disabledClasses.contains(cls)) {
                            try {
                                if (!MonitorStarter.started.getAndSet(true)) {
                                    com.facebook.x sdk = com.facebook.x.a;
                                    if (com.facebook.n0.b()) {
                                        MonitorStarter.start();
                                    }
                                    int state = MainThreadMonitor.state;
                                    if (!CrashGuard.disabledClasses.contains(MainThreadMonitor.class)) {
                                        try {
                                            MainThreadMonitor.executor.scheduleWithFixedDelay(MainThreadMonitor.task, 0L, 500L, TimeUnit.MILLISECONDS);
                                        } catch (Throwable e) {
                                            CrashGuard.handleThrowable(MainThreadMonitor.class, e);
                                        }
                                    }
                                }
                            } catch (Throwable failure) {
                                CrashGuard.handleThrowable(cls, failure);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.type) {
            case 1:
                FullScreenWebViewDisplay.k((ActivityResult) obj);
                return;
            default:
                com.facebook.l result = (com.facebook.l) obj;
                int buttonValue = LoginButton.y_2;
                return;
        }
    }

    @Override
    public void onPostMessage(WebView view, PostedMessage message, Uri sourceOrigin, boolean isMainFrame, MessageReplyProxy replyProxy) {
        WeakReference instanceRef = GameFragment.instanceRef;
        if (isMainFrame) {
            String data = message.getData();
            if (data != null) {
                Context context = view.getContext();
                try {
                    JSONObject jSONObject = new JSONObject(data);
                    String optString = jSONObject.optString("type");
                    JSONObject jSONObject2 = jSONObject.getJSONObject("payload");
                    String jSONObject3 = jSONObject2.toString();
                    int hashCode = optString.hashCode();
                    int i = 0;
                    if (hashCode != -1658366172) {
                        if (hashCode == 109757599 && optString.equals("stats")) {
                            JSONArray optJSONArray = jSONObject2.optJSONArray("events");
                            int length = optJSONArray != null ? optJSONArray.length() : 0;
                            while (i < length) {
                                optJSONArray.optJSONObject(i);
                                i++;
                            }
                            StatsManager instance = StatsManager.getInstance(context);
                            instance.getClass();
                            instance.runOnMainThread(new ScriptRunnable(29, instance, new JSONObject(jSONObject3).getJSONArray("events")));
                        }
                    } else if (optString.equals("achievements")) {
                        JSONArray optJSONArray2 = jSONObject2.optJSONArray("achievements");
                        int length2 = optJSONArray2 != null ? optJSONArray2.length() : 0;
                        while (i < length2) {
                            optJSONArray2.optJSONObject(i);
                            i++;
                        }
                        AchievementStore store = AchievementStore.getInstance(context);
                        store.getClass();
                        store.execute(new ScriptRunnable(26, store, new JSONObject(jSONObject3).getJSONArray("achievements")));
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public int getIndex(Object obj) {
        switch (this.type) {
            case 27:
                DecoderEntry entry = (DecoderEntry) obj;
                String str = entry.name;
                if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
                    return 1;
                }
                return (Util.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
            case 28:
                return MediaCodecUtil.b((com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj);
            default:
                return ((DecoderEntry) obj).name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        switch (this.type) {
            case 9:
                return Id3Decoder.a(i, i2, i3, i4, i5);
            default:
                return false;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return HeartRating.b(bundle);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
