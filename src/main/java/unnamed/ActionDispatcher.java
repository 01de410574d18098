package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;

import androidx.credentials.playservices.HiddenActivity;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper$DisplayHelper$Listener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.tapjoy.TJTaskHandler;
import com.tapjoy.TapjoyConnectCore;

import dk.norvofen.airlinemanager4.MainActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.EventListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionDispatcher implements OnSuccessListener, OnCompleteListener, IndexProvider, FileLoadListener,
        ContentCommitListener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, Consumer, TJTaskHandler,
        TransactionBlock, EventListener.Factory, com.applovin.shadow.okhttp3.EventListener.Factory, Continuation,
        com.mbridge.msdk.config.activity.backdispatcher.b, VideoFrameReleaseHelper$DisplayHelper$Listener {

    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener
    public final void onProgress(long j, long j2, long j3) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, j, j2, j3);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flagSet) {
        com.google.android.exoplayer2.SimpleBasePlayer.h((com.google.android.exoplayer2.SimpleBasePlayer) this.target,
                (com.google.android.exoplayer2.Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 14:
                SimpleBasePlayer.d((Tracks) this.target, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.F((MediaMetadata) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ResultHandler handler = (ResultHandler) this.target;
        switch (this.kind) {
            case 0: {
                int hiddenActivityState = HiddenActivity.c;
                handler.invoke(obj);
                return;
            }
            case 1: {
                int hiddenActivityState = HiddenActivity.c;
                handler.invoke(obj);
                return;
            }
            default: {
                int hiddenActivityState = HiddenActivity.c;
                handler.invoke(obj);
                return;
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Object target = this.target;
        switch (this.kind) {
            case 4: {
                PlayerResultCallback callback = (PlayerResultCallback) target;
                AtomicBoolean signInState = MainActivity.signInState;
                if (task.isSuccessful()) {
                    callback.onResult(((com.google.android.gms.games.Player) task.getResult()).t());
                } else {
                    callback.onResult(null);
                }
                return;
            }
            case 8: {
                ActivityPrompt prompt = (ActivityPrompt) target;
                boolean ready = task.isSuccessful() && ((ReadinessResult) task.getResult()).ready;
                Activity activity = prompt.currentActivity();
                if (ready && activity != null) {
                    prompt.show(activity, false);
                } else {
                    prompt.pending = false;
                }
                return;
            }
            case 9: {
                ActivityFlow flow = (ActivityFlow) target;
                boolean ready = task.isSuccessful() && ((ReadinessResult) task.getResult()).ready;
                Activity activity = flow.currentActivity();
                if (ready && activity != null) {
                    flow.show(activity, false);
                } else {
                    flow.pending = false;
                }
                return;
            }
            case 27:
                IntentHandler.handle((Intent) target);
                return;
            case 28:
                ((PendingResult) target).completionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    @Override
    public final int getIndex(Object obj) {
        switch (this.kind) {
            case 5: {
                Format format = (Format) this.target;
                DecoderInfo decoderInfo = (DecoderInfo) obj;
                String mimeType = decoderInfo.mimeType;
                if (!mimeType.equals(format.sampleMimeType)) {
                    if (!mimeType.equals(CodecMimeTypes.alternativeMimeType(format))) {
                        return 0;
                    }
                }
                return decoderInfo.isFormatSupported(format, false) ? 1 : 0;
            }
            default:
                return MediaCodecUtil.d((com.google.android.exoplayer2.Format) this.target, (MediaCodecInfo) obj);
        }
    }

    @Override
    public final Object execute() {
        EventStoreHolder holder = (EventStoreHolder) this.target;
        LogEventStore eventStore = (LogEventStore) holder.eventStore;
        SQLiteDatabase database = eventStore.getDatabase();
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }

    @Override // com.mbridge.msdk.config.activity.backdispatcher.b
    public final void a() {
        VCCpt.g((VCCpt) this.target);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 18: {
                CueSampleExtractor extractor = (CueSampleExtractor) target;
                TimedCues timedCues = (TimedCues) obj;
                long startTimeUs = timedCues.startTimeUs;
                CueList cues = timedCues.cues;
                byte[] encoded = CueSerializer.encode(timedCues.durationUs, cues);
                CueSample sample = new CueSample(startTimeUs, encoded);
                extractor.samples.add(sample);
                long seekTimeUs = extractor.seekTimeUs;
                if (seekTimeUs == -9223372036854775807L || timedCues.startTimeUs >= seekTimeUs) {
                    extractor.writeSample(sample);
                }
                return;
            }
            default:
                ((TimedCuesHandler) target).onCues((TimedCues) obj);
                return;
        }
    }

    @Override
    public final void loadFromFile(File file) {
        ArrayList tasks = (ArrayList) this.target;
        HashMap keyMapping = OnDeviceModel.keyMapping;

        // Weights file: little-endian int length of a JSON shape header, followed by the float data of each tensor.
        HashMap weights = null;
        if (!CrashGuard.crashingClasses.contains(ModelUtils.class)) {
            try {
                InputStream stream = new FileInputStream(file);
                int available = stream.available();
                DataInputStream input = new DataInputStream(stream);
                byte[] bytes = new byte[available];
                input.readFully(bytes);
                input.close();
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int jsonLength = header.getInt();
                    int offset = jsonLength + 4;
                    if (available >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, jsonLength, TextCharsets.UTF_8));
                        JSONArray names = shapes.names();
                        if (names != null) {
                            int count = names.length();
                            String[] keys = new String[count];
                            for (int k = 0; k < count; k++) {
                                keys[k] = names.getString(k);
                            }
                            if (count > 1) {
                                Arrays.sort(keys);
                            }
                            HashMap parsed = new HashMap<>();
                            boolean complete = true;
                            for (int k = 0; k < count; k++) {
                                String key = keys[k];
                                if (key != null) {
                                    JSONArray shapeArray = shapes.getJSONArray(key);
                                    int rank = shapeArray.length();
                                    int[] shape = new int[rank];
                                    int size = 1;
                                    for (int d = 0; d < rank; d++) {
                                        shape[d] = shapeArray.getInt(d);
                                        size *= shape[d];
                                    }
                                    int byteCount = size * 4;
                                    int end = offset + byteCount;
                                    if (end > available) {
                                        complete = false;
                                        break;
                                    }
                                    ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                    data.order(ByteOrder.LITTLE_ENDIAN);
                                    Tensor tensor = new Tensor(shape);
                                    data.asFloatBuffer().get(tensor.data, 0, size);
                                    parsed.put(key, tensor);
                                    offset = end;
                                }
                            }
                            if (complete) {
                                weights = parsed;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                CrashGuard.handleThrowable(ModelUtils.class, e);
            }
        }

        HashMap renamed = null;
        if (weights != null) {
            renamed = new HashMap<>();
            Map mapping;
            if (!CrashGuard.crashingClasses.contains(OnDeviceModel.class)) {
                try {
                    mapping = OnDeviceModel.keyMapping;
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(OnDeviceModel.class, e);
                    mapping = null;
                }
            } else {
                mapping = null;
            }
            for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                String key = (String) entry.getKey();
                if (mapping.containsKey(entry.getKey())) {
                    key = (String) mapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }

        OnDeviceModel model;
        if (renamed != null) {
            try {
                model = new OnDeviceModel(renamed);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }

        if (model != null) {
            int size = tasks.size();
            int i = 0;
            while (i < size) {
                Object item = tasks.get(i);
                i++;
                ModelTask task = (ModelTask) item;
                StringBuilder builder = new StringBuilder().append(task.useCase).append('_');
                String ruleFileName = StringTemplates.appendSuffix(task.versionId, "_rule", builder);
                String ruleUri = task.ruleUri;
                MultiCallback callback = new MultiCallback(28, task, model);
                File ruleFile = new File(ModelUtils.getMlDir(), ruleFileName);
                if (ruleUri != null && !ruleFile.exists()) {
                    new DownloadTask(ruleUri, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.loadFromFile(ruleFile);
            }
        }
    }

    @Override // com.tapjoy.TJTaskHandler
    public final void onComplete(Object obj) {
        ((TapjoyConnectCore) this.target).a((String) obj);
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(okhttp3.Call call) {
        return okhttp3.internal.Util.b((EventListener) this.target, call);
    }

    @Override // com.applovin.shadow.okhttp3.EventListener.Factory
    public final com.applovin.shadow.okhttp3.EventListener create(Call call) {
        return Util.a((com.applovin.shadow.okhttp3.EventListener) this.target, call);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    public final boolean commitInputContent(CommittedContent content, int flags, Bundle bundle) {
        int source;
        ClipData clipData;
        ContentReceivingView view = (ContentReceivingView) this.target;
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((CommittedContentImpl) content.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) ((CommittedContentImpl) content.impl).getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        CommittedContentImpl impl = (CommittedContentImpl) content.impl;
        ClipData fullClip = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        if (Build.VERSION.SDK_INT >= 31) {
            clipData = fullClip;
            source = 2;
        } else {
            CompatPayloadBuilder compatBuilder = new CompatPayloadBuilder();
            compatBuilder.clip = fullClip;
            clipData = fullClip;
            source = 2;
            compatBuilder.source = 2;
            ContentPayloadBuilder builder = compatBuilder;
            builder.setLinkUri(impl.getLinkUri());
            builder.setExtras(bundle);
            return ViewContentHelper.performReceiveContent(view, builder.build()) == null;
        }
        PlatformPayloadBuilder platformBuilder = new PlatformPayloadBuilder(clipData, source);
        ContentPayloadBuilder builder = platformBuilder;
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        return ViewContentHelper.performReceiveContent(view, builder.build()) == null;
    }
}
