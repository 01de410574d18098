/*
 * Runs one of many deferred calls, chosen by an integer opcode and carrying up to three captured
 * values that each branch casts to the types it needs. The fields are final, so run only reads
 * them. Most branches pass the values straight to a single method. A few do their work inline:
 * refreshing cached settings and gate-keeper JSON in SharedPreferences, finishing or reporting on
 * a measurement session, or removing a finished task from a per-format map under a lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.FacebookRequestError;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.MolocoAdError;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int opcode;
    /**
     * The three values are untyped, and each opcode expects particular types. A mismatch fails
     * with ClassCastException only when run executes, not at construction.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public MultiTaskRunnable(int opcode, Object obj, Object obj2, Object obj3) {
        this.opcode = opcode;
        this.receiver = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.opcode) {
            case 0: {
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) this.receiver;
                Format inputFormat = (Format) this.firstArg;
                DecoderReuseInfo reuseInfo = (DecoderReuseInfo) this.secondArg;
                // The dispatcher's listener must be non-null, because castNonNull only narrows the
                // type and does no check.
                Util.castNonNull((VideoEventListener) videoDispatcher.listener).onVideoInputFormatChanged(inputFormat, reuseInfo);
                return;
            }
            // Cases 1 to 8 and 15 to 26 have no logic of their own. Each casts the three values
            // and passes them, in receiver, first, second order, to one static method.
            case 1:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.receiver, (com.google.android.exoplayer2.Format) this.firstArg, (DecoderReuseEvaluation) this.secondArg);
                return;
            case 2:
                WorkerUpdater.b((SettableFuture) this.receiver, (WorkManagerImpl) this.firstArg, (WorkRequest) this.secondArg);
                return;
            case 3:
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.c((com.mbridge.msdk.config.dynamic.binddata.wrapper.d) this.receiver, (String) this.firstArg, this.secondArg);
                return;
            case 4:
                com.mbridge.msdk.config.manager.a.b((com.mbridge.msdk.config.manager.a) this.receiver, (Context) this.firstArg, (String) this.secondArg);
                return;
            case 5:
                com.applovin.impl.adview.a.n((com.applovin.impl.adview.a) this.receiver, (String) this.firstArg, (String) this.secondArg);
                return;
            case 6:
                com.applovin.impl.a1.b((com.applovin.impl.a1) this.receiver, (com.applovin.impl.w0) this.firstArg, (Activity) this.secondArg);
                return;
            case 7:
                com.inmobi.media.ag0.b((InMobiUnifiedIdInterface) this.receiver, (JSONObject) this.firstArg, (Error) this.secondArg);
                return;
            case 8:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) this.receiver, (com.applovin.impl.sdk.network.d) this.firstArg, (AppLovinPostbackListener) this.secondArg);
                return;
            case 9:
                String gateKeepersAppId = (String) this.receiver;
                SharedPreferences gateKeepersPreferences = (SharedPreferences) this.firstArg;
                String preferencesKey = (String) this.secondArg;
                com.facebook.internal.w gateKeepersInstance = com.facebook.internal.w.a;
                // An empty result (length 0) skips both the per-app call and the cache write, so
                // the stored string and the time in field w.e stay as they were.
                JSONObject gateKeepers = com.facebook.internal.w.a();
                if (gateKeepers.length() != 0) {
                    com.facebook.internal.w.e(gateKeepersAppId, gateKeepers);
                    gateKeepersPreferences.edit().putString(preferencesKey, gateKeepers.toString()).apply();
                    com.facebook.internal.w.e = System.currentTimeMillis();
                }
                // These two lines run whether the result was empty or not, so w.b is set back to
                // false even when nothing was saved.
                com.facebook.internal.w.f();
                com.facebook.internal.w.b.set(false);
                return;
            case 10:
                Context context = (Context) this.receiver;
                String settingsKey = (String) this.firstArg;
                String applicationId = (String) this.secondArg;
                com.facebook.internal.z errorState = com.facebook.internal.z.ERROR;
                com.facebook.internal.a0 settingsInstance = com.facebook.internal.a0.a;
                // Stays null unless a parsable cached copy exists, and only a cached copy can
                // supply the one-time warning below.
                com.facebook.internal.y cachedSettings = null;
                try {
                    SharedPreferences settingsPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                    String cachedJson = settingsPreferences.getString(settingsKey, null);
                    // If x returns false for a null string, the throw below passes control to the
                    // outer catch, which records the error state.
                    if (!com.facebook.internal.n0.x(cachedJson)) {
                        if (cachedJson == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        JSONObject cachedObject;
                        try {
                            cachedObject = new JSONObject(cachedJson);
                        } catch (JSONException ignored) {
                            com.facebook.x sdk = com.facebook.x.a;
                            cachedObject = null;
                        }
                        if (cachedObject != null) {
                            cachedSettings = com.facebook.internal.a0.e(applicationId, cachedObject);
                        }
                    }
                    // The new settings JSON is written over the cached string under the same key,
                    // whether or not a cache existed.
                    JSONObject settingsObject = com.facebook.internal.a0.a();
                    com.facebook.internal.a0.e(applicationId, settingsObject);
                    settingsPreferences.edit().putString(settingsKey, settingsObject.toString()).apply();
                    // The warning comes from the cached settings, not the new ones. Static flag
                    // a0.f stops repeat logging once set, and an empty warning leaves the flag
                    // unset so a later non-empty one can still log.
                    if (cachedSettings != null) {
                        String warning = cachedSettings.k;
                        if (!com.facebook.internal.a0.f && warning.length() > 0) {
                            com.facebook.internal.a0.f = true;
                            Log.w("a0", warning);
                        }
                    }
                    JSONObject gateKeepersObject = com.facebook.internal.w.a();
                    Context sdkContext = com.facebook.x.a();
                    // For application id 123 the key becomes
                    // com.facebook.internal.APP_GATEKEEPERS.123. Arrays.copyOf only copies the
                    // one-element argument array.
                    String gateKeepersKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", Arrays.copyOf(new Object[]{applicationId}, 1));
                    SharedPreferences.Editor editor = sdkContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit();
                    editor.putString(gateKeepersKey, gateKeepersObject.toString()).apply();
                    com.facebook.internal.w.e(applicationId, gateKeepersObject);
                    SettingsObservers.notifyChanged();
                    // The state is SUCCESS only when a0.c_3 holds this application id after the
                    // steps above, and ERROR otherwise.
                    com.facebook.internal.a0.d.set(com.facebook.internal.a0.c_3.containsKey(applicationId) ? com.facebook.internal.z.SUCCESS : errorState);
                    settingsInstance.j();
                } catch (Exception exception) {
                    com.facebook.internal.a0.d.set(errorState);
                    com.facebook.x sdk = com.facebook.x.a;
                    settingsInstance.j();
                }
                return;
            case 11:
                CustomTabLoginMethodHandler customTabLoginMethodHandler = (CustomTabLoginMethodHandler) this.receiver;
                LoginClient.Request request = (LoginClient.Request) this.firstArg;
                Bundle bundle = (Bundle) this.secondArg;
                // Both outcomes end in v. On success it gets the bundle and a null exception. If i
                // or the first v call throws com.facebook.t, it gets a null bundle and the caught
                // exception.
                try {
                    customTabLoginMethodHandler.i(bundle, request);
                    customTabLoginMethodHandler.v(request, bundle, null);
                    return;
                } catch (com.facebook.t facebookException) {
                    customTabLoginMethodHandler.v(request, null, facebookException);
                    return;
                }
            case 12:
                NativeAppLoginMethodHandler nativeAppLoginMethodHandler = (NativeAppLoginMethodHandler) this.receiver;
                LoginClient.Request request2 = (LoginClient.Request) this.firstArg;
                Bundle bundle2 = (Bundle) this.secondArg;
                // On success u receives the bundle, and failures go to p. For com.facebook.z,
                // caught by the handler listed first, p gets the error's d field, its a() text and
                // b as a string. For com.facebook.t it gets only the exception message.
                try {
                    nativeAppLoginMethodHandler.i(bundle2, request2);
                    nativeAppLoginMethodHandler.u(bundle2, request2);
                    return;
                } catch (com.facebook.z serviceException) {
                    FacebookRequestError facebookRequestError = serviceException.b;
                    nativeAppLoginMethodHandler.p(request2, facebookRequestError.d, facebookRequestError.a(), String.valueOf(facebookRequestError.b));
                    return;
                } catch (com.facebook.t facebookException) {
                    nativeAppLoginMethodHandler.p(request2, null, facebookException.getMessage(), null);
                    return;
                }
            // Cases 13 and 14 call the same failure callback and differ only in the error type
            // they cast. Both send the first value plus the error's toString text.
            case 13:
                ((MolocoUnityLoadCallback) this.receiver).onAdLoadFailed((String) this.firstArg, ((MolocoAdError.AdCreateError) this.secondArg).toString());
                return;
            case 14:
                ((MolocoUnityLoadCallback) this.receiver).onAdLoadFailed((String) this.firstArg, ((MolocoAdError) this.secondArg).toString());
                return;
            case 15:
                com.inmobi.media.cp.a((com.inmobi.media.d70) this.receiver, (com.inmobi.media.cp) this.firstArg, (String) this.secondArg);
                return;
            case 16:
                com.mbridge.msdk.config.component.common.util.d.c((String) this.receiver, (String) this.firstArg, (String) this.secondArg);
                return;
            case 17:
                com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) this.receiver, (com.applovin.impl.sdk.ad.b) this.firstArg, (com.applovin.impl.sdk.d.b) this.secondArg);
                return;
            case 18:
                com.applovin.impl.g1.b((com.applovin.impl.g1) this.receiver, (com.applovin.impl.h1) this.firstArg, (TaskListener) this.secondArg);
                return;
            case 19:
                com.applovin.impl.g1.a((com.applovin.impl.g1) this.receiver, (List) this.firstArg, (TaskListener) this.secondArg);
                return;
            case 20:
                com.applovin.impl.mediation.h.r((com.applovin.impl.mediation.h) this.receiver, (String) this.firstArg, (Runnable) this.secondArg);
                return;
            case 21:
                com.applovin.impl.mediation.h.q((com.applovin.impl.mediation.h) this.receiver, (com.applovin.impl.c3) this.firstArg, (Runnable) this.secondArg);
                return;
            case 22:
                com.inmobi.media.ha0.a((com.inmobi.media.ka0) this.receiver, (ImageView) this.firstArg, (ImageRequestListener) this.secondArg);
                return;
            case 23:
                com.vungle.ads.internal.downloader.i.a((com.vungle.ads.internal.downloader.i) this.receiver, (com.vungle.ads.internal.downloader.l) this.firstArg, (com.vungle.ads.internal.downloader.e) this.secondArg);
                return;
            case 24:
                com.applovin.impl.i2.b((com.applovin.impl.i2) this.receiver, (com.applovin.impl.h2) this.firstArg, (List) this.secondArg);
                return;
            case 25:
                AdRequest.n((io.bidmachine.s1) this.receiver, (MaskedSignals.Builder) this.firstArg, (io.bidmachine.internal.x0) this.secondArg);
                return;
            case 26:
                BidMachine.b((BidTokenCallback) this.receiver, (Context) this.firstArg, (AdPlacementConfig) this.secondArg);
                return;
            case 27: {
                io.bidmachine.ads.networks.adaptiverendering.measurer.e measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.e) this.receiver;
                ErrorType errorType = (ErrorType) this.firstArg;
                String errorMessage = (String) this.secondArg;
                // When session field e is null nothing is reported, and no "error" event reaches
                // core.a.c.
                try {
                    AdSession adSession = measurer.e;
                    if (adSession != null) {
                        adSession.error(errorType, errorMessage);
                        io.bidmachine.core.a.c(measurer.a_3, "error");
                    }
                } catch (Throwable throwable) {
                    io.bidmachine.core.a.i(throwable);
                }
                return;
            }
            case 28: {
                io.bidmachine.ads.networks.adaptiverendering.measurer.e measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.e) this.receiver;
                Runnable onDestroyed = (Runnable) this.firstArg;
                Handler handler = (Handler) this.secondArg;
                try {
                    // g and f are cleared before the session is finished, so they are already null
                    // even if finish throws.
                    measurer.g = null;
                    measurer.f = null;
                    AdSession adSession = measurer.e;
                    if (adSession != null) {
                        adSession.finish();
                    }
                    io.bidmachine.core.a.c(measurer.a_3, "destroy");
                    // The callback runs measurer.d() milliseconds later on the given handler. A
                    // null callback posts nothing, and the handler is then never used.
                    if (onDestroyed != null) {
                        handler.postDelayed(onDestroyed, measurer.d());
                    }
                } catch (Throwable throwable) {
                    io.bidmachine.core.a.i(throwable);
                }
                return;
            }
            default:
                io.bidmachine.ads.networks.gam.h loader = (io.bidmachine.ads.networks.gam.h) this.receiver;
                io.bidmachine.ads.networks.gam.i task = (io.bidmachine.ads.networks.gam.i) this.firstArg;
                AdsFormat adsFormat = (AdsFormat) this.secondArg;
                // The task runs synchronously on this thread and outside the lock. Only afterwards
                // is its key removed.
                task.run();
                String taskKey = task.a_3;
                // Removal holds loader.c. A format with no inner map, or a key already absent,
                // leaves loader.b unchanged.
                synchronized (loader.c) {
                    Map formatTasks = (Map) loader.b.get(adsFormat);
                    if (formatTasks != null) {
                        formatTasks.remove(taskKey);
                    }
                }
                return;
        }
    }
}
