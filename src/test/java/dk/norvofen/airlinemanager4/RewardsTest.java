/*
 * Covers rewarded video, the Tapjoy offerwall and attribution at start-up, with a user stored
 * before every test. Videos and the offerwall are requested through the page's Android bridge.
 * Outcomes are read from the scripts the game WebView evaluates, from the rewarded ad's state and
 * from the fragment's TJPlacement.
 */
package dk.norvofen.airlinemanager4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.appsflyer.AppsFlyerLib;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.GameFragment;
import unnamed.JsBridge;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.storeUser("pilot@example.com");
    }

    private static WebView page() {
        return GameFragment.instanceRef.get();
    }

    private static JsBridge bridge() {
        return (JsBridge) shadowOf(page()).getJavascriptInterface("Android");
    }

    /**
     * watchVideoCap(3) shows the ad, and a completed close calls the page's yodo_cap.php with
     * reward=3; the ad is then ready again. A capped request made while a plain watchVideo ad is
     * showing is refused, so the next reward is yodo.php with reward=1 and not 7.
     */
    @Test
    public void videoWatchedToTheEndRewardsThePage() throws Exception {
        MainActivity activity = AppHost.start().get();
        AppHost.loadPage();
        bridge().watchVideoCap(3);
        AppHost.idle();
        assertTrue(activity.rewardedAd.isShowing());
        activity.rewardedAd.close(true);
        AppHost.idle();
        String script = shadowOf(page()).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("Ajax('yodo_cap.php?reward=3&ad="));
        assertTrue(activity.rewardedAd.isReady());

        bridge().watchVideo();
        AppHost.idle();
        bridge().watchVideoCap(7); // refused while the plain video shows
        AppHost.idle();
        activity.rewardedAd.close(true);
        AppHost.idle();
        assertTrue(shadowOf(page()).getLastEvaluatedJavascript().startsWith("Ajax('yodo.php?reward=1&ad="));
    }

    /**
     * Closing the video early must leave the last script unchanged, so no reward call is made, and
     * the ad must still be ready for another try.
     */
    @Test
    public void videoClosedEarlyGivesNothing() throws Exception {
        MainActivity activity = AppHost.start().get();
        AppHost.loadPage();
        String before = shadowOf(page()).getLastEvaluatedJavascript();
        bridge().watchVideo();
        AppHost.idle();
        activity.rewardedAd.close(false);
        AppHost.idle();
        assertEquals(before, shadowOf(page()).getLastEvaluatedJavascript());
        assertTrue(activity.rewardedAd.isReady());
    }

    /**
     * The gameUid preference, g-77 here, becomes the Tapjoy user id, and a placement named
     * Production is created and loaded with the page. Showing it and then dismissing it leaves its
     * content ready again.
     */
    @Test
    public void offerwallForAStoredGameUser() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("gameUid", "g-77").commit();
        MainActivity activity = AppHost.start().get();
        AppHost.loadPage();
        TJPlacement placement = activity.webFragment.placement;
        assertEquals("g-77", Tapjoy.getUserID());
        assertEquals("Production", placement.getName());
        assertTrue(placement.isContentReady());

        bridge().showOfferwall();
        AppHost.idle();
        assertTrue(placement.isContentShowing());
        placement.dismissContent();
        AppHost.idle();
        assertTrue(placement.isContentReady());
    }

    /**
     * Without gameUid no placement is made and Tapjoy stays unconnected, so showOfferwall has
     * nothing to show.
     */
    @Test
    public void noOfferwallWithoutAGameUser() throws Exception {
        MainActivity activity = AppHost.start().get();
        AppHost.loadPage();
        bridge().showOfferwall();
        AppHost.idle();
        assertNull(activity.webFragment.placement);
        assertFalse(Tapjoy.isConnected());
    }

    /**
     * Start must give AppsFlyer exactly the key string asserted here and register a
     * ConversionListener as its conversion listener.
     */
    @Test
    public void startInitialisesAttribution() throws Exception {
        AppHost.start();
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerLib.getInstance().getDevKey());
        assertTrue(AppsFlyerLib.getInstance().getConversionListener() instanceof ConversionListener);
    }

    /**
     * With no store to answer, the referrer check must still end, logging a message that starts
     * with "no install referrer: " under the Referrer tag.
     */
    @Test
    public void referrerCheckEndsWithoutAStore() throws Exception {
        AppHost.start();
        assertTrue(ShadowLog.getLogsForTag("Referrer").stream().anyMatch(log -> log.msg.startsWith("no install referrer: ")));
    }
}
