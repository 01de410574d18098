/*
 * Runs one of many small jobs chosen by an integer, so that a single Runnable class can be posted
 * for several unrelated callbacks. The constructor stores a selector, a target and a payload, and
 * run() casts both objects to the types its case expects before calling into them, so a caller
 * must pair each number with matching objects or the cast throws. Cases 0 to 2 hand the pair to
 * static methods, case 3 registers a view on a measurement session, and case 4 runs one step of a
 * waterfall that weighs a candidate ad unit against a cached ad. Cases 5 to 28 forward load
 * results, load errors and paid events to listeners. Any other value runs SDK start-up.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.iab.omid.library.appodeal.adsession.AdSession;

import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.Debugger;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.SessionManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.protobuf.Waterfall;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Immutable once built, so running the same instance twice repeats every side effect of its case;
 * nothing here guards against that.
 */
public final class AdTaskRunner implements Runnable {

    /**
     * Receiver of the work, cast in run() to a type fixed by taskType; cases 3 and above
     * dereference it directly, so for them it must not be null.
     */
    public final Object target;
    /**
     * Argument of the work: a Context, builder, view, ad unit, LoadAdError, loaded ad or AdValue
     * depending on the case; the loaded-ad cases accept null and report it as an empty result,
     * while the LoadAdError cases call getters on it.
     */
    public final Object payload;
    /**
     * Read once per run(); 0 to 28 select a specific case and every other value, negatives
     * included, falls into the default start-up branch.
     */
    public final int taskType;

    /**
     * Mind the order: the second parameter becomes target and the third becomes payload; nothing
     * is checked here, so a wrong pairing only shows up when run() casts.
     */
    public AdTaskRunner(int taskType, Object obj2, Object obj) {
        this.taskType = taskType;
        this.target = obj2;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object object = this.payload;
        Object object2 = this.target;
        // Each case returns on its own, so no case falls through into the next one.
        switch (type) {
            case 0:
                com.inmobi.media.ie.a((Map) object2, (Context) object);
                return;
            case 1:
                AdRequest.b((io.bidmachine.s1) object2, (RequestExtension.Builder) object);
                return;
            case 2:
                SessionManager.a((SessionManager) object2, (Context) object);
                return;
            case 3: {
                io.bidmachine.ads.networks.adaptiverendering.measurer.e measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.e) object2;
                ViewGroup viewGroup = (ViewGroup) object;
                // The casts above sit outside this try, so a mismatched target or payload still
                // throws out of run(); only failures from the session call itself are caught and
                // passed to io.bidmachine.core.a.i.
                try {
                    AdSession adSession = measurer.e;
                    // With no AdSession on the measurer the view is silently left unregistered,
                    // and nothing is reported.
                    if (adSession != null) {
                        adSession.registerAdView(viewGroup);
                        // Reached only after registerAdView returns normally, with the measurer's
                        // a_3 value and the fixed text "registerView".
                        io.bidmachine.core.a.c(measurer.a_3, "registerView");
                    }
                } catch (Throwable t) {
                    io.bidmachine.core.a.i(t);
                }
                return;
            }
            case 4: {
                io.bidmachine.ads.networks.gam_dynamic.e0 loader = (io.bidmachine.ads.networks.gam_dynamic.e0) object2;
                Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) object;
                String waterfallId = loader.j_2;
                io.bidmachine.utils.j tag = loader.a_3;
                io.bidmachine.ads.networks.gam_dynamic.d adCache = loader.f;
                AdsFormat adsFormat = loader.d;
                // The cached ad for this format is looked up first; the decision below uses both
                // its price and adCache.b for the same format.
                io.bidmachine.ads.networks.gam_dynamic.p cachedAd = adCache.a(adsFormat);
                // Loads this unit when no ad is cached, when the unit's price is strictly higher
                // than the cached price, or when adCache.b(adsFormat) is below loader.m. Example:
                // cached 2.0 and unit 2.5 loads; cached 2.0 and unit 2.0 with b equal to m skips,
                // because equal prices do not count as higher.
                if (cachedAd == null || adUnit.getPrice() > cachedAd.d.getPrice() || adCache.b(adsFormat) < loader.m) {
                    try {
                        // The candidate is built from the loader's c, i and d values, this unit
                        // and a callback object that holds the loader; a null result and a throw
                        // both end with this unit passed to loader.a as STATUS_SKIPPED and then
                        // loader.c(null).
                        io.bidmachine.ads.networks.gam_dynamic.p internalAd = loader.e.a(loader.c, loader.i, loader.d, adUnit,
                                new com.facebook.ads.a(loader, 25));
                        if (internalAd == null) {
                            // Unlike the throw path below, this path carries a fixed message
                            // rather than a wrapped exception.
                            io.bidmachine.core.a.b(tag, new io.bidmachine.ads.networks.gam_dynamic.c0(loader, 3));
                            loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                    io.bidmachine.utils.a.c("Can't create InternalAd"));
                            loader.c(null);
                            return;
                        }
                        ConcurrentHashMap extras = internalAd.g;
                        // Both ids go into the ad's extras together and only when the waterfall id
                        // has text; TextUtils.isEmpty counts null as empty, so a null id adds
                        // neither key.
                        if (!TextUtils.isEmpty(waterfallId)) {
                            extras.put("gam_waterfall_id", waterfallId);
                            extras.put("gam_ad_unit_id", adUnit.getAdUnitId());
                        }
                        Context context = loader.b;
                        io.bidmachine.ads.networks.gam_dynamic.d0 loadListener = new io.bidmachine.ads.networks.gam_dynamic.d0(loader);
                        io.bidmachine.core.a.b(internalAd.a_3, new io.bidmachine.ads.networks.gam_dynamic.c(internalAd, 1));
                        // The job gets the application context instead of whatever context the
                        // loader holds, together with the d0 listener built from the loader above.
                        Context applicationContext = context.getApplicationContext();
                        io.bidmachine.core.j.l(new io.bidmachine.ads.networks.gam.n(2, internalAd, applicationContext, loadListener));
                        // AdUnitLoadStart is tracked with the ad's d value and the ad itself only
                        // after the job has been handed to io.bidmachine.core.j.l.
                        loader.e(TrackEventType.AdUnitLoadStart, internalAd.d, internalAd, null);
                        return;
                    } catch (Throwable t) {
                        io.bidmachine.core.a.i(t);
                        loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                io.bidmachine.utils.a.e("Exception loading InternalAd object", t));
                        loader.c(null);
                        return;
                    }
                }
                // A cached ad that is at least as good is available: skip this and all remaining units
                io.bidmachine.core.a.b(tag, new io.bidmachine.ads.networks.gam_dynamic.c0(loader, 2));
                // The current unit is passed as skipped with no error value, then so is each unit
                // still in the loader's k queue, and only then is loader.d() called.
                loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                // Iterating a ConcurrentLinkedQueue never throws ConcurrentModificationException
                // and may or may not see units added while it runs; the loop reads the queue
                // without removing anything from it.
                Iterator it = ((ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) loader.k).iterator();
                while (it.hasNext()) {
                    loader.a((Waterfall.Configuration.AdUnit) it.next(), Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                }
                loader.d();
                return;
            }
            case 5: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.e callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.e) object2;
                // The LoadAdError's code and message are copied into a new io.bidmachine.utils.a
                // built with utils.a.p, then given, with the ad held in callback.c, to the d0
                // listener in callback.b. callback.c must be the v21_0_0 d class here, or the cast
                // throws.
                LoadAdError loadAdError = (LoadAdError) object;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.b).a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d) callback.c,
                        new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 6: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c) object2;
                // The AdValue is converted by j.b in the v21_0_0 package and the converted value
                // is handed to h on the listener's a field.
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b((AdValue) object));
                return;
            }
            case 7: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) object2;
                AdManagerInterstitialAd adManagerInterstitialAd = (AdManagerInterstitialAd) object;
                // callback.c is cast to the v21_0_0 g class but used through its gam_dynamic p
                // base type, which is what e and the listener accept.
                io.bidmachine.ads.networks.gam_dynamic.p internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g) callback.c;
                io.bidmachine.ads.networks.gam_dynamic.d0 listener = (io.bidmachine.ads.networks.gam_dynamic.d0) callback.b;
                // A null interstitial is still reported: e(null) and b(internalAd, null) run so
                // the listener hears back from this callback in both branches.
                if (adManagerInterstitialAd != null) {
                    // The ad and a fixed string array are passed to j.c to get an EstimatedPrice;
                    // interstitial cases use one array and rewarded cases another, and each stays
                    // paired with its ad type.
                    Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.c(adManagerInterstitialAd,
                            new String[]{"zzc", "zza", "a", "a", "k", "ae"});
                    // The result pairs that price with the text form of the ad's response info.
                    io.bidmachine.ads.networks.gam_dynamic.q result = new io.bidmachine.ads.networks.gam_dynamic.q(price,
                            adManagerInterstitialAd.getResponseInfo().toString());
                    // internalAd.e runs before listener.b, so the ad already holds the result when
                    // the listener is called.
                    internalAd.e(result);
                    listener.b(internalAd, result);
                    return;
                }
                internalAd.e(null);
                listener.b(internalAd, null);
                return;
            }
            case 8: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) object2;
                // Same forwarding as case 5, with callback.c cast to the v21_0_0 g class.
                LoadAdError loadAdError = (LoadAdError) object;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.b).a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g) callback.c,
                        new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 9: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f) object2;
                // Same conversion as case 6, for the v21_0_0 f listener.
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b((AdValue) object));
                return;
            }
            case 10: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) object2;
                // Same forwarding as case 5, with callback.c cast to the v21_0_0 i class.
                LoadAdError loadAdError = (LoadAdError) object;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.b).a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) callback.c,
                        new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 11: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) object2;
                RewardedAd rewardedAd = (RewardedAd) object;
                // Rewarded counterpart of case 7: same null handling and call order, but a shorter
                // string array goes to j.c.
                io.bidmachine.ads.networks.gam_dynamic.p internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) callback.c;
                io.bidmachine.ads.networks.gam_dynamic.d0 listener = (io.bidmachine.ads.networks.gam_dynamic.d0) callback.b;
                if (rewardedAd != null) {
                    Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.c(rewardedAd,
                            new String[]{"zzb", "zza", "b", "k", "ae"});
                    io.bidmachine.ads.networks.gam_dynamic.q result = new io.bidmachine.ads.networks.gam_dynamic.q(price,
                            rewardedAd.getResponseInfo().toString());
                    internalAd.e(result);
                    listener.b(internalAd, result);
                    return;
                }
                internalAd.e(null);
                listener.b(internalAd, null);
                return;
            }
            case 12: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h) object2;
                // Same conversion as case 6, for the v21_0_0 h listener.
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b((AdValue) object));
                return;
            }
            case 13: {
                // Cases 13 to 20 repeat cases 5 to 12 for the v22_0_0 classes; the callback
                // wrappers stay the v21_0_0 e, g and i types, and only the cast of callback.c
                // changes.
                io.bidmachine.ads.networks.gam.versions.v21_0_0.e callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.e) object2;
                LoadAdError loadAdError = (LoadAdError) object;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.b).a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d) callback.c,
                        new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 14: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c) object2;
                // Conversion now goes through i.b in the v22_0_0 package rather than j.b.
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.b((AdValue) object));
                return;
            }
            case 15: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) object2;
                LoadAdError loadAdError = (LoadAdError) object;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.b).a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f) callback.c,
                        new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 16: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) object2;
                AdManagerInterstitialAd adManagerInterstitialAd = (AdManagerInterstitialAd) object;
                // Same flow as case 7, pricing through v22_0_0 i.c with the interstitial string
                // array.
                io.bidmachine.ads.networks.gam_dynamic.p internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f) callback.c;
                io.bidmachine.ads.networks.gam_dynamic.d0 listener = (io.bidmachine.ads.networks.gam_dynamic.d0) callback.b;
                if (adManagerInterstitialAd != null) {
                    Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.c(adManagerInterstitialAd,
                            new String[]{"zzc", "zza", "a", "a", "k", "ae"});
                    io.bidmachine.ads.networks.gam_dynamic.q result = new io.bidmachine.ads.networks.gam_dynamic.q(price,
                            adManagerInterstitialAd.getResponseInfo().toString());
                    internalAd.e(result);
                    listener.b(internalAd, result);
                    return;
                }
                internalAd.e(null);
                listener.b(internalAd, null);
                return;
            }
            case 17: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e) object2;
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.b((AdValue) object));
                return;
            }
            case 18: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) object2;
                RewardedAd rewardedAd = (RewardedAd) object;
                // Same flow as case 11, pricing through v22_0_0 i.c with the rewarded string
                // array.
                io.bidmachine.ads.networks.gam_dynamic.p internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h) callback.c;
                io.bidmachine.ads.networks.gam_dynamic.d0 listener = (io.bidmachine.ads.networks.gam_dynamic.d0) callback.b;
                if (rewardedAd != null) {
                    Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.c(rewardedAd,
                            new String[]{"zzb", "zza", "b", "k", "ae"});
                    io.bidmachine.ads.networks.gam_dynamic.q result = new io.bidmachine.ads.networks.gam_dynamic.q(price,
                            rewardedAd.getResponseInfo().toString());
                    internalAd.e(result);
                    listener.b(internalAd, result);
                    return;
                }
                internalAd.e(null);
                listener.b(internalAd, null);
                return;
            }
            case 19: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) object2;
                LoadAdError loadAdError = (LoadAdError) object;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.b).a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h) callback.c,
                        new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 20: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.g paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.g) object2;
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.b((AdValue) object));
                return;
            }
            case 21: {
                // Cases 21 to 28 repeat the same pattern once more for the v23_0_0 classes, again
                // through the v21_0_0 callback wrappers and the v23_0_0 i helpers.
                io.bidmachine.ads.networks.gam.versions.v21_0_0.e callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.e) object2;
                LoadAdError loadAdError = (LoadAdError) object;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.b).a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d) callback.c,
                        new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 22: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c) object2;
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.i.b((AdValue) object));
                return;
            }
            case 23: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) object2;
                AdManagerInterstitialAd adManagerInterstitialAd = (AdManagerInterstitialAd) object;
                // Same flow as case 7, pricing through v23_0_0 i.c with the interstitial string
                // array.
                io.bidmachine.ads.networks.gam_dynamic.p internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.f) callback.c;
                io.bidmachine.ads.networks.gam_dynamic.d0 listener = (io.bidmachine.ads.networks.gam_dynamic.d0) callback.b;
                if (adManagerInterstitialAd != null) {
                    Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.i.c(adManagerInterstitialAd,
                            new String[]{"zzc", "zza", "a", "a", "k", "ae"});
                    io.bidmachine.ads.networks.gam_dynamic.q result = new io.bidmachine.ads.networks.gam_dynamic.q(price,
                            adManagerInterstitialAd.getResponseInfo().toString());
                    internalAd.e(result);
                    listener.b(internalAd, result);
                    return;
                }
                internalAd.e(null);
                listener.b(internalAd, null);
                return;
            }
            case 24: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) object2;
                LoadAdError loadAdError = (LoadAdError) object;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.b).a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.f) callback.c,
                        new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 25: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e) object2;
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.i.b((AdValue) object));
                return;
            }
            case 26: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) object2;
                LoadAdError loadAdError = (LoadAdError) object;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.b).a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.h) callback.c,
                        new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            }
            case 27: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) object2;
                RewardedAd rewardedAd = (RewardedAd) object;
                // Same flow as case 11, pricing through v23_0_0 i.c with the rewarded string
                // array.
                io.bidmachine.ads.networks.gam_dynamic.p internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.h) callback.c;
                io.bidmachine.ads.networks.gam_dynamic.d0 listener = (io.bidmachine.ads.networks.gam_dynamic.d0) callback.b;
                if (rewardedAd != null) {
                    Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.i.c(rewardedAd,
                            new String[]{"zzb", "zza", "b", "k", "ae"});
                    io.bidmachine.ads.networks.gam_dynamic.q result = new io.bidmachine.ads.networks.gam_dynamic.q(price,
                            rewardedAd.getResponseInfo().toString());
                    internalAd.e(result);
                    listener.b(internalAd, result);
                    return;
                }
                internalAd.e(null);
                listener.b(internalAd, null);
                return;
            }
            case 28: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.g paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.g) object2;
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.i.b((AdValue) object));
                return;
            }
            default: {
                // Start-up branch: the steps run in order inside one try, so a throw at any step
                // skips every later step while the earlier ones stay done.
                io.bidmachine.s1 sdk = (io.bidmachine.s1) object2;
                Context context = (Context) object;
                try {
                    Debugger.setup(context);
                    io.bidmachine.internal.d1 preferenceHolder = sdk.f;
                    // The default shared preferences are wrapped in a b object and stored in the
                    // holder's a field before anything else reads them.
                    preferenceHolder.a = new com.facebook.b(PreferenceManager.getDefaultSharedPreferences(context));
                    String[] keys = io.bidmachine.i2.e_3;
                    io.bidmachine.i2 preferenceTracker = sdk.k;
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // The y1 listener is registered before the first reads below, so changes made
                    // from then on also reach it.
                    defaultSharedPreferences.registerOnSharedPreferenceChangeListener((io.bidmachine.y1) preferenceTracker.b);
                    // Only the first seven entries of i2.e_3 are read; an array with fewer entries
                    // throws here and, through the outer catch, ends start-up at this point.
                    for (int i = 0; i < 7; i++) {
                        preferenceTracker.b(defaultSharedPreferences, keys[i]);
                    }
                    io.bidmachine.j1 paramsLoader = sdk.n_2;
                    // compareAndSet lets only the first caller schedule the u0 task for this j1;
                    // the flag stays true even when execute throws, so a rejected submission is
                    // not retried.
                    if (((AtomicBoolean) paramsLoader.b).compareAndSet(false, true)) {
                        io.bidmachine.utils.task.a executor = io.bidmachine.w1.e();
                        io.bidmachine.u0 task = new io.bidmachine.u0(1, context, paramsLoader);
                        try {
                            executor.a.execute(task);
                        } catch (Throwable ignored) {
                            // Scheduling failures are ignored
                        }
                    }
                    io.bidmachine.e2 stateManager = sdk.C;
                    io.bidmachine.iab.mraid.p mraidComponent = stateManager.c;
                    stateManager.a(new io.bidmachine.b2(mraidComponent, 0));
                    // A zero z means the first-launch time is not yet in memory; it is then read
                    // from preferences, and a missing or zero stored value is replaced by the
                    // current time and written back. Example: on the first run, 0 is read, now is
                    // stored, and later runs read that same value.
                    if (sdk.z == 0) {
                        SharedPreferences preferences = io.bidmachine.w1.a(context);
                        long firstLaunchMs = io.bidmachine.util.e.n(preferences, "first_app_launch_ms", 0L);
                        if (firstLaunchMs == 0) {
                            firstLaunchMs = System.currentTimeMillis();
                            io.bidmachine.util.e.s(preferences, "first_app_launch_ms", firstLaunchMs);
                        }
                        sdk.z = firstLaunchMs;
                    }
                    // sdk.r is initialized with the context before the networks are touched.
                    sdk.r.initialize(context);
                    // Core networks are registered before the asynchronous network start is
                    // requested with the same context and a null second argument.
                    NetworkRegistry.registerCoreNetworks();
                    NetworkRegistry.initializeNetworksAsync(context, null);
                    sdk.i();
                    io.bidmachine.e2 stateManager2 = sdk.C;
                    stateManager2.c();
                    AsyncScope scope = io.bidmachine.internal.m0.a;
                    // Logs the fixed tag and message, then launches an AsyncBlock on m0.a as the
                    // last start-up step.
                    io.bidmachine.core.a.c("BidMachine", "Init Kt");
                    AsyncLaunch.launch(io.bidmachine.internal.m0.a, null, null, new AsyncBlock(2, null, 4), 3);
                    return;
                } catch (Throwable t) {
                    io.bidmachine.core.a.i(t);
                    return;
                }
            }
        }
    }
}
