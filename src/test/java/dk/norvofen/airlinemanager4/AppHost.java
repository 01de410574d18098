/*
 * Puts the app into a known state before each test and drives it as the device would. reset clears
 * cached singletons and shared flags, storeUser makes the next start a returning user, start
 * brings up the content providers and MainActivity, and the page and message helpers fire WebView
 * callbacks directly, each followed by idling the main looper so posted work runs.
 */
package dk.norvofen.airlinemanager4;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.webkit.WebMessageCompat;

import com.android.billingclient.api.PlayStore;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tapjoy.Tapjoy;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AchievementStore;
import unnamed.CallbackDispatcher;
import unnamed.GameFragment;
import unnamed.GamesSdkState;
import unnamed.NetworkHelper;
import unnamed.StatsManager;

/** Test helper: starts the app as the device would, with fresh singletons and stand-ins. */
final class AppHost {

    static void reset() throws Exception {
        // Static singletons outlive a test in the same JVM, so each is cleared to make the next
        // getInstance build fresh state.
        StatsManager.instance = null;
        AchievementStore.instance = null;
        // These fields are reached by reflection by name; renaming them makes reset fail with
        // NoSuchFieldException.
        clearStatic(TapjoyManager.class, "INSTANCE");
        clearStatic(NetworkHelper.class, "queue");
        MainActivity.purchaseCheckRunning.set(false);
        GamesSdkState.reset();
        PlayStore.reset();
        Tapjoy.reset();
        MaxRewardedAd.reset();
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).clear();
        // Clearing the property undoes a server address set by an earlier run.
        System.clearProperty(NetworkHelper.SERVER_SETTING);
    }

    static void storeUser(String id) {
        // commit writes synchronously, so the id is stored before start reads it; the same id
        // serves as both user id and email.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userid", id).putString("email", id).commit();
    }

    /** Launches MainActivity (after the manifest's providers, as Android does) and runs its deferred start. */
    static ActivityController<MainActivity> start() throws Exception {
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** The game page finished loading, as the WebView reports it to its client. */
    static WebView loadPage() {
        WebView webView = GameFragment.instanceRef.get();
        // Replays the last loaded URL to the client's onPageFinished, which runs the app's
        // page-load handling.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        idle();
        return webView;
    }

    /** The page posts a message to "AndroidPgs" from its main frame. */
    static void postMessage(String json) {
        WebView webView = GameFragment.instanceRef.get();
        // The trailing true marks the message as coming from the main frame; the tests show
        // messages marked otherwise are dropped.
        new CallbackDispatcher(2).onPostMessage(webView, new WebMessageCompat(json), Uri.parse("https://game.example"), true, null);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds, idling the looper each round so callbacks posted
        // from background threads get to run.
        for (long deadline = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(10);
            idle();
        }
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
