/*
 * Checks MainActivity's lifecycle and screen behaviour under Robolectric. Each test starts from
 * AppHost.reset() and builds the activity through AppHost.start() or Robolectric.buildActivity. It
 * then drives the activity with back presses, new intents, clicks or recreation. Results are read
 * from the activity's fields, from the game WebView reached through GameFragment.instanceRef, or
 * from shadowed dialogs and popups. Most actions are followed by AppHost.idle() before anything is
 * asserted. Tests that need the game screen store a user first and call AppHost.loadPage().
 */
package dk.norvofen.airlinemanager4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AchievementStore;
import unnamed.GameFragment;
import unnamed.JsBridge;
import unnamed.StatsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    /**
     * The game page is not held by the activity; it is read through GameFragment.instanceRef, so
     * it is whichever game view was set there last.
     */
    private static WebView gameView() {
        return GameFragment.instanceRef.get();
    }

    /**
     * After start, the activity must report itself initialised with its queue, analytics, billing
     * client, rewarded ad and API client ready. Both the AchievementStore and StatsManager
     * singletons must point back to this same activity.
     */
    @Test
    public void deferredStartSetsWhatTheActivityUses() throws Exception {
        MainActivity activity = AppHost.start().get();
        assertTrue(activity.initialized);
        assertNotNull(activity.taskQueue);
        assertNotNull(activity.analytics);
        assertTrue(activity.billingClient.isReady());
        assertTrue(activity.rewardedAd.isReady());
        assertNotNull(activity.googleApiClient);
        assertSame(activity, AchievementStore.getInstance(activity).activityRef.get());
        assertSame(activity, StatsManager.getInstance(activity).getCurrentActivity());
    }

    /**
     * The queue is captured before teardown because the activity nulls its own field, and only the
     * captured object can show that it was closed. Both singletons must also drop their activity
     * reference.
     */
    @Test
    public void destroyReleasesQueueAndDetachesStores() throws Exception {
        ActivityController<MainActivity> controller = AppHost.start();
        MainActivity activity = controller.get();
        var queue = activity.taskQueue;
        controller.pause().stop().destroy();
        AppHost.idle();
        assertTrue(queue.closed);
        assertNull(activity.taskQueue);
        assertNull(AchievementStore.getInstance(activity).activityRef.get());
        assertNull(StatsManager.getInstance(activity).activityRef.get());
    }

    /**
     * The behaviour is read back through WindowCompat's insets controller built from the
     * activity's window and decor view.
     */
    @Test
    public void systemBarsHiddenAndShownBySwipe() throws Exception {
        MainActivity activity = AppHost.start().get();
        WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        assertEquals(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
    }

    /**
     * Without a stored user no page is loaded, so a back press goes straight to an exit dialog,
     * and its positive button must finish the activity.
     */
    @Test
    public void backWithoutGameAsksToExitAndCloseFinishes() throws Exception {
        MainActivity activity = AppHost.start().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Once the page is loaded, a back press is handed to it as androidBackPress() and no dialog
     * appears. The page replies through the bridge registered as "Android": "1" means it handled
     * the press and nothing is shown, while "0" makes the activity show the exit dialog.
     */
    @Test
    public void backWithGameLoadedAsksThePage() throws Exception {
        AppHost.storeUser("pilot@example.com");
        MainActivity activity = AppHost.start().get();
        AppHost.loadPage();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle();
        assertEquals("androidBackPress();", shadowOf(gameView()).getLastEvaluatedJavascript());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        JsBridge bridge = (JsBridge) shadowOf(gameView()).getJavascriptInterface("Android");
        bridge.backPressResponse("1");
        AppHost.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        bridge.backPressResponse("0");
        AppHost.idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void deeplinkBeforeLoadWaitsForThePage() throws Exception {
        AppHost.storeUser("pilot@example.com");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/hangar/7?tab=fleet"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        AppHost.idle();
        MainActivity activity = controller.get();
        assertEquals("/hangar/7?tab=fleet", activity.pendingDeeplink);
        AppHost.loadPage();
        assertNull(activity.pendingDeeplink);
        assertEquals("typeof window.handleDeeplink === 'function' && window.handleDeeplink(\"\\/hangar\\/7?tab=fleet\");",
                shadowOf(gameView()).getLastEvaluatedJavascript());
    }

    /**
     * With the page already loaded, the new intent is not parked: pendingDeeplink stays null and
     * the /routes call is evaluated at once.
     */
    @Test
    public void deeplinkAfterLoadGoesStraightToThePage() throws Exception {
        AppHost.storeUser("pilot@example.com");
        ActivityController<MainActivity> controller = AppHost.start();
        AppHost.loadPage();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/routes")));
        AppHost.idle();
        assertNull(controller.get().pendingDeeplink);
        assertEquals("typeof window.handleDeeplink === 'function' && window.handleDeeplink(\"\\/routes\");",
                shadowOf(gameView()).getLastEvaluatedJavascript());
    }

    /**
     * The popup is opened through the activity's click handler, anchored on the fragment
     * container. Its close button must dismiss it synchronously, since no idle runs before the
     * last check.
     */
    @Test
    public void privacyPopupOpensAndCloses() throws Exception {
        MainActivity activity = AppHost.start().get();
        activity.onButtonShowPopupWindowClick(activity.findViewById(R.id.fragment_container));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.privacy_close_button).performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * After recreation the same web fragment must be attached in the container with its view
     * visible, so the player is not sent back to another screen.
     */
    @Test
    public void recreatedActivityKeepsItsGameScreen() throws Exception {
        AppHost.storeUser("pilot@example.com");
        ActivityController<MainActivity> controller = AppHost.start();
        controller.recreate();
        AppHost.idle();
        MainActivity activity = controller.get();
        assertTrue(activity.webFragmentAttached);
        assertSame(activity.webFragment, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(View.VISIBLE, activity.webFragment.requireView().getVisibility());
    }
}
