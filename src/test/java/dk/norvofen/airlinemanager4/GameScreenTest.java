/*
 * Robolectric tests of the game screen: the URL it loads, how it reacts to lifecycle, the
 * JavaScript bridge, page messages, and gamepad and touch input. Each test starts from
 * AppHost.reset with a stored user, so MainActivity opens on the game screen, then drives the app
 * through its public entry points and checks the WebView's last loaded URL or evaluated script,
 * preferences, or fields of the activity and cursor overlay.
 */
package dk.norvofen.airlinemanager4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.webkit.WebMessageCompat;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AchievementStore;
import unnamed.CallbackDispatcher;
import unnamed.CursorOverlayController;
import unnamed.GameFragment;
import unnamed.JsBridge;
import unnamed.ShowScreenTask;
import unnamed.StatsManager;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * An email-shaped id, so the test can check it never appears in clear in the URL.
     */
    private static final String UID = "pilot@example.com";

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.storeUser(UID);
    }

    private static String lastUrl() {
        return shadowOf(GameFragment.instanceRef.get()).getLastLoadedUrl();
    }

    private static String lastScript() {
        return shadowOf(GameFragment.instanceRef.get()).getLastEvaluatedJavascript();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zeros, so %032x pads back to the 32 hex digits of an MD5; a
        // digest starting with byte 0x0a still prints as 0a.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void gameUrlCarriesUserAndTokens() throws Exception {
        AppHost.start();
        Uri url = Uri.parse(lastUrl());
        assertEquals("/", url.getPath());
        assertEquals("16", url.getQueryParameter("version"));
        assertNull(url.getQueryParameter("lang"));
        // The expected token is the MD5 hex of the MD5 hex of a fixed prefix followed by the user
        // id, and both token parameters carry it.
        String token = md5(md5("SALT_PLACEHOLDER" + UID));
        assertEquals(token, url.getQueryParameter("uid_token"));
        assertEquals(token, url.getQueryParameter("mail_token"));
        // uid and android_account carry the same value, which must not contain the plain email.
        assertEquals(url.getQueryParameter("uid"), url.getQueryParameter("android_account"));
        assertFalse(url.getQueryParameter("uid").contains("pilot"));
    }

    @Test
    public void preferredLanguageIsSentOnFirstLaunchOnly() throws Exception {
        var prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Written before start so the first game URL can pick it up.
        prefs.edit().putString("preferred_language", "de").commit();
        MainActivity activity = AppHost.start().get();
        assertEquals("de", Uri.parse(lastUrl()).getQueryParameter("lang"));
        // After the first launch firstLaunch holds an empty string rather than the missing-key
        // default.
        assertEquals("", prefs.getString("firstLaunch", "yes"));

        // Showing the game screen again counts as a later launch for the language, so lang is left
        // out.
        new ShowScreenTask(activity, 1, null).run();
        AppHost.idle();
        assertNull(Uri.parse(lastUrl()).getQueryParameter("lang"));
    }

    @Test
    public void attachedLoginOpensTheLoginPage() throws Exception {
        MainActivity activity = AppHost.start().get();
        // An attached value of login makes the game fragment load the web login page instead of
        // the game.
        new ShowScreenTask(activity, 1, "login").run();
        AppHost.idle();
        assertTrue(lastUrl().startsWith("https://login.example/weblogin/appLogin.php?gameType=app&uid="));
    }

    @Test
    public void pauseAndResumeTellThePage() throws Exception {
        var controller = AppHost.start();
        controller.pause();
        AppHost.idle();
        // Pausing tells the page to stop showing the simulation; resuming turns it back on,
        // possibly followed by more script.
        assertEquals("canShowSim = 0;", lastScript());
        controller.resume();
        AppHost.idle();
        assertTrue(lastScript().startsWith("canShowSim = 1;"));
    }

    @Test
    public void pageLoadInjectsTheControllerBridge() throws Exception {
        MainActivity activity = AppHost.start().get();
        // Page load both marks the game fragment loaded and injects the ControllerBridge script
        // the gamepad code calls.
        AppHost.loadPage();
        assertTrue(activity.webFragment.loaded);
        assertTrue(lastScript().contains("window.ControllerBridge = {"));
    }

    @Test
    public void bridgeScrollsAndStoresTheGameUserId() throws Exception {
        AppHost.start();
        WebView webView = AppHost.loadPage();
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("Android");
        webView.scrollTo(0, 300);
        // webviewScroll must bring the page back to the top, from 300 to 0.
        bridge.webviewScroll();
        // The game's own user id is stored under gameUid, apart from the login user id.
        bridge.setAppUserid("g-77");
        AppHost.idle();
        assertEquals(0, webView.getScrollY());
        assertEquals("g-77", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("gameUid", null));
    }

    @Test
    public void logoutForgetsTheUserAndTearsTheGameDown() throws Exception {
        MainActivity activity = AppHost.start().get();
        JsBridge bridge = (JsBridge) shadowOf(AppHost.loadPage()).getJavascriptInterface("Android");
        // Logout must leave no saved id or email, no game WebView and no cursor overlay, with
        // sign-in showing.
        bridge.doLogout();
        AppHost.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
        assertNull(activity.getSavedUserId());
        assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("email", null));
        assertNull(GameFragment.instanceRef.get());
        assertNull(activity.inputOverlay);
    }

    @Test
    public void pageMessagesReachStatsAndAchievements() throws Exception {
        MainActivity activity = AppHost.start().get();
        WebView webView = AppHost.loadPage();
        // Dispatcher 2 handles page messages; each message is JSON with a type and a payload.
        CallbackDispatcher messages = new CallbackDispatcher(2);
        Uri origin = Uri.parse("https://game.example");
        messages.onPostMessage(webView, new WebMessageCompat("{\"type\":\"stats\",\"payload\":{\"events\":"
                + "[{\"eventId\":\"e1\",\"eventName\":\"flight\"}]}}"), origin, true, null);
        messages.onPostMessage(webView, new WebMessageCompat("{\"type\":\"achievements\",\"payload\":{\"achievements\":"
                + "[{\"googlePlayAchievementId\":\"a1\",\"progress\":3}]}}"), origin, true, null);
        // This stats message has isMainFrame false, so it must be dropped: only e1 reaches the
        // pending events.
        messages.onPostMessage(webView, new WebMessageCompat("{\"type\":\"stats\",\"payload\":{\"events\":"
                + "[{\"eventId\":\"e2\",\"eventName\":\"frame\"}]}}"), origin, false, null);
        AppHost.idle();
        assertEquals("[e1]", StatsManager.getInstance(activity).pendingEvents.keySet().toString());
        // The achievement with id a1 reaches the progress map.
        assertEquals("[a1]", AchievementStore.getInstance(activity).progressMap.keySet().toString());
    }

    private static MotionEvent stick(float x, float y) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.toolType = MotionEvent.TOOL_TYPE_UNKNOWN;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_X, x);
        coords.setAxisValue(MotionEvent.AXIS_Y, y);
        long now = SystemClock.uptimeMillis();
        // A one-pointer ACTION_MOVE from SOURCE_JOYSTICK carrying only the X and Y axes, as a
        // gamepad stick reports.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[] {properties},
                new MotionEvent.PointerCoords[] {coords}, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
    }

    private static void press(MainActivity activity, int keyCode) {
        long now = SystemClock.uptimeMillis();
        // Each press is a down then an up with the same timestamp, on a gamepad source.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.dispatchKeyEvent(new KeyEvent(now, now, action, keyCode, 0, 0, 0, 0, 0, InputDevice.SOURCE_GAMEPAD));
        }
    }

    @Test
    public void stickShowsAndMovesTheCursor() throws Exception {
        MainActivity activity = AppHost.start().get();
        WebView webView = AppHost.loadPage();
        // Gives the WebView a 320 by 480 size so the cursor has room to move.
        webView.setRight(320); // Robolectric's WebView measures to nothing
        webView.setBottom(480);
        CursorOverlayController overlay = activity.inputOverlay;
        // A stick pushed fully right with a slight Y of 0.05 is consumed and shows the cursor.
        assertTrue(activity.dispatchGenericMotionEvent(stick(1f, 0.05f)));
        assertEquals(View.VISIBLE, overlay.cursorView.getVisibility());
        float startX = overlay.cursorX;
        float startY = overlay.cursorY;
        // two frames while the stick is held (Robolectric's looper would run a held stick's frames forever)
        overlay.frameCallback.doFrame(1_000_000_000L);
        overlay.frameCallback.doFrame(1_016_000_000L);
        // Frames 16 ms apart move the cursor right, the small Y input leaves cursorY exactly
        // unchanged, and a hover is sent to the page.
        assertTrue(overlay.cursorX > startX);
        assertEquals(startY, overlay.cursorY, 0f);
        assertTrue(lastScript().contains("ControllerBridge.hover("));

        activity.dispatchGenericMotionEvent(stick(0f, 0f));
        // After the stick returns to centre, 100 ms of looper time must leave the cursor not
        // jumping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(overlay.jumping);
    }

    @Test
    public void gamepadButtonsDriveThePage() throws Exception {
        MainActivity activity = AppHost.start().get();
        AppHost.loadPage();
        CursorOverlayController overlay = activity.inputOverlay;

        // The first D-pad press shows the cursor while pointerId is still -1; the second sends a
        // jump to the right.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(View.VISIBLE, overlay.cursorView.getVisibility());
        assertEquals(-1, overlay.pointerId);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(lastScript().contains("ControllerBridge.jump(") && lastScript().contains("'right')"));

        long now = SystemClock.uptimeMillis();
        // Button A acts as a touch: down sets touchDown and up clears it.
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 0, 0, 0, InputDevice.SOURCE_GAMEPAD));
        assertTrue(overlay.touchDown);
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 0, 0, 0, InputDevice.SOURCE_GAMEPAD));
        assertFalse(overlay.touchDown);
        // Advancing 200 ms lets the delayed post-release hover run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(lastScript().contains("ControllerBridge.hover("));

        press(activity, KeyEvent.KEYCODE_BUTTON_B);
        // B maps to ControllerBridge.back and START to button('START'), each guarded by a check
        // that the bridge exists.
        assertEquals("window.ControllerBridge ? ControllerBridge.back() : null", lastScript());
        press(activity, KeyEvent.KEYCODE_BUTTON_START);
        assertEquals("window.ControllerBridge ? ControllerBridge.button('START') : null", lastScript());

        long t = SystemClock.uptimeMillis();
        // A real touch hides the gamepad cursor and clears the page's hover state.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        assertEquals(View.GONE, overlay.cursorView.getVisibility());
        assertEquals("window.ControllerBridge ? ControllerBridge.clearHover() : null", lastScript());
    }
}
