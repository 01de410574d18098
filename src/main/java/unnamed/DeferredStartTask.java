/*
 * Runs the main activity's heavy startup work in one pass, and skips all of it if the activity is
 * already finishing or destroyed. It fills the activity's shared fields (task queue, analytics,
 * billing client, rewarded ad and Google API client) and sets initialized only after they are
 * assigned. Billing goes on asynchronously through ProductHolder, while achievement and stats work
 * is posted to their own main-thread runners.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.installreferrer.api.InstallReferrerClient;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import dk.norvofen.airlinemanager4.MainActivity;

import java.lang.ref.WeakReference;

/**
 * The deferred start, run once after the first layout: analytics, billing (products, then
 * purchases still to be verified), Play Games sign-in check, achievements and events, the install
 * referrer check, the rewarded ad and the Google sign-in client.
 */
public final class DeferredStartTask implements Runnable {
    private static final String REWARDED_AD_UNIT_ID = "YOUR_MAX_AD_UNIT_ID";

    public final MainActivity activity;

    public DeferredStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity a = activity;
        // The task can run after the activity has begun closing; in that case no client is created
        // and initialized stays unset.
        if (a.isFinishing() || a.isDestroyed()) return;
        a.taskQueue = new MessageQueue(1);
        a.analytics = FirebaseAnalytics.getInstance(a);

        // The same listener object receives purchase updates here and rewarded-ad events below.
        a.billingClient = BillingClient.newBuilder(a).setListener(a.purchaseAndAdListener).enablePendingPurchases().build();
        a.billingClient.startConnection(new ProductHolder(a));

        PlayGamesSdk.initialize(a);
        AuthProvider.get().isAuthenticated().addOnCompleteListener(new SignInPurchaseListener(a, 1));
        AchievementStore store = AchievementStore.getInstance(a);
        // Both tasks go through the store's main-thread handler, so they run later and in this
        // order.
        store.enqueue(new TaskDispatcher(27, store, a));
        store.enqueue(new ScheduledTask(store, 7));
        StatsManager stats = StatsManager.getInstance(a);
        // The activity is set before the stats task is posted, so that task can find it.
        stats.activityRef = new WeakReference<Activity>(a);
        stats.runOnMainThread(new ScheduledTask(stats, 8));

        new TaskDispatcher(14, a, InstallReferrerClient.newBuilder(a).build()).run();

        a.rewardedAd = MaxRewardedAd.getInstance(REWARDED_AD_UNIT_ID, a);
        a.rewardedAd.setListener(a.purchaseAndAdListener);
        a.rewardedAd.loadAd();

        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        a.googleApiClient = new GoogleApiClient.Builder(a).addApi(Auth.GOOGLE_SIGN_IN_API, options).build();
        a.initialized = true;
    }
}
