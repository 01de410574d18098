package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.android.billingclient.api.ProductDetails;
import com.android.installreferrer.api.InstallReferrerClient;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlayerImplInternal$PlaybackInfoUpdate;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.InMobiBanner;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.InterstitialShowListener;
import com.vungle.ads.internal.persistence.FilePreferences;

import dk.norvofen.airlinemanager4.MainActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean positionChanged = true;
        switch (kind) {
            case 0:
                DownloadHelper.f((DownloadHelper) this.target, (DownloadHelper.Callback) this.payload);
                return;
            case 1:
                com.google.android.exoplayer2.offline.d managerHelper = (com.google.android.exoplayer2.offline.d) this.target;
                ((DownloadService) this.payload).notifyDownloads(managerHelper.b.getCurrentDownloads());
                return;
            case 2:
                com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this.target;
                ExoPlayerImplInternal$PlaybackInfoUpdate update = (ExoPlayerImplInternal$PlaybackInfoUpdate) this.payload;
                int pendingAcks = player.G - update.operationAcks;
                player.G = pendingAcks;
                if (update.positionDiscontinuity) {
                    player.H = update.discontinuityReason;
                    player.I = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.J = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    if (!player.u0.timeline.isEmpty() && timeline.isEmpty()) {
                        player.v0 = -1;
                        player.w0 = 0;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((CombinedTimeline) timeline).timelines);
                        Assertions.checkState(timelines.size() == player.n.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((SourceSnapshot) player.n.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.I) {
                        if (update.playbackInfo.periodId.equals(player.u0.periodId) && update.playbackInfo.startPositionUs == player.u0.positionUs) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                discontinuityPositionUs = update.playbackInfo.startPositionUs;
                            } else {
                                PlaybackSnapshot playbackInfo = update.playbackInfo;
                                MediaPeriodId mediaPeriodId = playbackInfo.periodId;
                                long startPositionUs = playbackInfo.startPositionUs;
                                Object periodUid = mediaPeriodId.periodUid;
                                Timeline.Period period = player.m;
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = period.getPositionInWindowUs() + startPositionUs;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    player.I = false;
                    player.x(update.playbackInfo, 1, player.J, false, positionChanged, player.H, discontinuityPositionUs, -1, false);
                    return;
                }
                return;
            case 3:
                ((IntentHandler) this.target).handle((Intent) this.payload);
                return;
            case 4:
                FilePreferences.a((File) this.target, (HashMap) this.payload);
                return;
            case 5:
                GameFragment gameFragment = (GameFragment) this.target;
                String script = (String) this.payload;
                WebView webView = gameFragment.webView;
                if (webView != null) {
                    try {
                        webView.evaluateJavascript(script, null);
                        return;
                    } catch (Exception e) {
                        Log.w("GameFragment", "evaluateJavascript failed", e);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                ((EventHandler) this.target).process((PendingEvent) this.payload);
                return;
            case 7:
                AsyncResultProvider provider = (AsyncResultProvider) this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.payload;
                try {
                    completionSource.setResult(provider.getResult());
                    return;
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                }
            case 8:
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                RequestInfo requestInfo = (RequestInfo) this.payload;
                if (!CrashGuard.crashingObjects.contains(SafeModule.class)) {
                    try {
                        DefaultConfig defaultConfig = DefaultConfig.DEFAULT;
                        dispatcher.dispatch(new ScheduledRequest(requestInfo, false, defaultConfig, defaultConfig));
                        return;
                    } catch (Throwable t) {
                        CrashGuard.report(SafeModule.class, t);
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                InMobiBanner.a((InMobiBanner) this.target, (BannerCallback) this.payload);
                return;
            case 10:
                InterstitialAd.a((InterstitialShowListener) this.target, (InterstitialAd) this.payload);
                return;
            case 11:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int schedulerFlag = JobInfoSchedulerService.a;
                jobService.jobFinished(jobParameters, false);
                return;
            case 12:
                String appId = (String) this.target;
                com.facebook.q button = (LoginButton) this.payload;
                int buttonFlag = LoginButton.y_2;
                appId.getClass();
                com.facebook.internal.y settings = com.facebook.internal.a0.k(appId, false);
                button.getActivity().runOnUiThread(new TaskDispatcher(13, button, settings));
                return;
            case 13:
                LoginButton loginButton = (LoginButton) this.target;
                com.facebook.internal.y buttonSettings = (com.facebook.internal.y) this.payload;
                int buttonFlag2 = LoginButton.y_2;
                if (!CrashGuard.crashingObjects.contains(loginButton) && buttonSettings != null) {
                    try {
                        if (buttonSettings.c && loginButton.getVisibility() == 0) {
                            loginButton.h(buttonSettings.b);
                            return;
                        }
                        return;
                    } catch (Throwable t) {
                        CrashGuard.report(loginButton, t);
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                MainActivity mainActivity = (MainActivity) this.target;
                InstallReferrerClient referrerClient = (InstallReferrerClient) this.payload;
                AtomicBoolean checkRunning = MainActivity.purchaseCheckRunning;
                referrerClient.startConnection(new ReferrerCallback(mainActivity, referrerClient, 15, false));
                return;
            case 15:
                MainActivity hostActivity = (MainActivity) this.target;
                View view = (View) this.payload;
                AtomicBoolean checkRunning2 = MainActivity.purchaseCheckRunning;
                view.post(new MainActivityTask(hostActivity, 6));
                return;
            case 16:
                ProductLoader productLoader = (ProductLoader) this.target;
                List products = (List) this.payload;
                ProductHolder productHolder = productLoader.holder;
                Iterator productIterator = products.iterator();
                while (productIterator.hasNext()) {
                    ProductDetails productDetails = (ProductDetails) productIterator.next();
                    String productId = productDetails.getProductId();
                    if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                        String formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        MainActivity priceActivity = productHolder.activity;
                        priceActivity.currency = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        String priceText = String.format("", Double.valueOf(((double) productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros()) / 1000000.0d));
                        priceActivity.requestCache.put(productId, productDetails);
                        priceActivity.callbackMap.put(productId, formattedPrice);
                        priceActivity.productPrices.put(productId, priceText);
                    }
                }
                return;
            case 17:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) this.target, (Long) this.payload);
                return;
            case 18:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) this.target, (MaxAd) this.payload);
                return;
            case 19:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) this.target, (com.applovin.impl.g3) this.payload);
                return;
            case 20:
                MediationServiceImpl.b.a((MediationServiceImpl.b) this.target, (MaxAd) this.payload);
                return;
            case 21:
                View focusedView = (View) this.target;
                FocusHandler focusHandler = (FocusHandler) this.payload;
                if ((focusedView instanceof EditText) && !CrashGuard.crashingObjects.contains(FocusHandler.class)) {
                    try {
                        focusHandler.trackInput(focusedView);
                        return;
                    } catch (Throwable t) {
                        CrashGuard.report(FocusHandler.class, t);
                        return;
                    }
                } else {
                    return;
                }
            case 22:
                NativeComponentStrategy.b((NativeComponentStrategy) this.target, (Exception) this.payload);
                return;
            case 23:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (NetworkTypeObserver.Listener) this.payload);
                return;
            case 24:
                androidx.media3.common.util.NetworkTypeObserver.a((androidx.media3.common.util.NetworkTypeObserver) this.target,
                        (androidx.media3.common.util.NetworkTypeObserver.Listener) this.payload);
                return;
            case 25:
                AchievementStore achievementStore = (AchievementStore) this.target;
                MainActivity closingActivity = (MainActivity) this.payload;
                if (((WeakReference) achievementStore.activityRef).get() == closingActivity) {
                    ((WeakReference) achievementStore.activityRef).clear();
                    return;
                }
                return;
            case 26:
                AchievementStore achievements = (AchievementStore) this.target;
                JSONArray progressArray = (JSONArray) this.payload;
                HashMap progressById = (HashMap) achievements.progressById;
                int changed = 0;
                for (int i = 0; i < progressArray.length(); i++) {
                    JSONObject entry = progressArray.optJSONObject(i);
                    if (entry != null) {
                        String achievementId = entry.optString("googlePlayAchievementId", "");
                        if (!TextUtils.isEmpty(achievementId)) {
                            int progress = (int) Math.floor(entry.optDouble("progress", 0.0d));
                            boolean reached = entry.optBoolean("isReached", false);
                            if (progress > 0 || reached) {
                                AchievementProgress current = (AchievementProgress) progressById.get(achievementId);
                                if (current == null) {
                                    progressById.put(achievementId, new AchievementProgress(progress, reached));
                                } else {
                                    current.progress = Math.max(current.progress, progress);
                                    current.reached = current.reached || reached;
                                }
                                changed = 1;
                            }
                        }
                    }
                }
                if (changed != 0) {
                    achievements.saveProgress();
                    achievements.submitProgress();
                    return;
                }
                return;
            case 27:
                AchievementStore achievementHolder = (AchievementStore) this.target;
                Activity activity = (Activity) this.payload;
                achievementHolder.activityRef = new WeakReference(activity);
                return;
            case 28:
                StatsManager statsManager = (StatsManager) this.target;
                MainActivity detachingActivity = (MainActivity) this.payload;
                if (((WeakReference) statsManager.activityRef).get() == detachingActivity) {
                    ((WeakReference) statsManager.activityRef).clear();
                    return;
                }
                return;
            default:
                StatsManager stats = (StatsManager) this.target;
                JSONArray events = (JSONArray) this.payload;
                LinkedHashMap<String, JSONObject> pendingEvents = (LinkedHashMap) stats.pendingEvents;
                int added = 0;
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.optJSONObject(i);
                    if (event != null && StatsManager.buildEvent(event) != null) {
                        String eventId = event.optString("eventId", "");
                        if (TextUtils.isEmpty(eventId)) {
                            eventId = UUID.randomUUID().toString();
                            try {
                                event.put("eventId", eventId);
                            } catch (Exception ignored) {
                            }
                        }
                        if (!pendingEvents.containsKey(eventId) && !((LinkedHashSet) stats.sentEventIds).contains(eventId)) {
                            pendingEvents.put(eventId, event);
                            added = 1;
                        }
                    }
                }
                if (added != 0) {
                    // Keep at most 300 pending events, dropping the oldest first
                    int overflow = pendingEvents.size() - 300;
                    if (overflow > 0) {
                        Iterator<String> keyIterator = pendingEvents.keySet().iterator();
                        int remaining = overflow;
                        while (true) {
                            int next = remaining - 1;
                            if (remaining <= 0 || !keyIterator.hasNext()) {
                                break;
                            }
                            keyIterator.next();
                            keyIterator.remove();
                            remaining = next;
                        }
                    }
                    stats.savePending();
                    stats.flushPending();
                    return;
                }
                return;
        }
    }
}
