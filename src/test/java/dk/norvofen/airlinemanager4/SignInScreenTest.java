/*
 * Drives the login screen shown when no user is stored. Tests click the just-play, Google,
 * Facebook, privacy and Play Games controls, and sign-in results are fed back through
 * Robolectric's activity-result shadow. Each test then checks the saved user id, whether the game
 * fragment replaced the login one, or which toast or popup appeared. Where a test needs a device
 * id or Play Games player, it sets them before start.
 */
package dk.norvofen.airlinemanager4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.GameFragment;
import unnamed.GamesPlayer;
import unnamed.GamesSdkState;

@RunWith(RobolectricTestRunner.class)
public class SignInScreenTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    /**
     * Writes ANDROID_ID into the secure settings, where the just-play option takes its device id
     * from.
     */
    private static void deviceId(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    private static boolean onGameScreen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GameFragment;
    }

    /**
     * A usable ANDROID_ID makes the just-play button visible. Clicking it saves a user id that
     * does not contain the device id as written, makes that id the activity's email, and opens the
     * game screen.
     */
    @Test
    public void justPlayMakesAnIdFromTheDevice() throws Exception {
        deviceId("8af3c01d9e2b4f77");
        MainActivity activity = AppHost.start().get();
        View justPlay = activity.findViewById(R.id.justPlay);
        assertEquals(View.VISIBLE, justPlay.getVisibility());
        justPlay.performClick();
        AppHost.idle();
        String id = activity.getSavedUserId();
        assertNotNull(id);
        assertFalse(id.contains("8af3c01d9e2b4f77"));
        assertEquals(id, activity.email);
        assertTrue(onGameScreen(activity));
    }

    /**
     * The id 12345 is not usable here, so the button is GONE.
     */
    @Test
    public void justPlayHiddenWithoutAUsableDeviceId() throws Exception {
        deviceId("12345");
        MainActivity activity = AppHost.start().get();
        assertEquals(View.GONE, activity.findViewById(R.id.justPlay).getVisibility());
    }

    /**
     * Takes the sign-in intent started for a result by the click and answers it with the given
     * code and data, as the Google screen would, then idles.
     */
    private static void googleResult(MainActivity activity, int resultCode, Intent data) {
        // the button the person taps is the SignInButton's inner button
        ((ViewGroup) activity.findViewById(R.id.googleLogin)).getChildAt(0).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, resultCode, data);
        AppHost.idle();
    }

    /**
     * A RESULT_OK intent carrying an account under googleSignInAccount makes the account's e-mail
     * the saved user and opens the game.
     */
    @Test
    public void googleAccountEmailBecomesTheUser() throws Exception {
        MainActivity activity = AppHost.start().get();
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("pilot@example.com", "com.google"));
        googleResult(activity, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertEquals("pilot@example.com", activity.getSavedUserId());
        assertTrue(onGameScreen(activity));
    }

    /**
     * RESULT_OK carrying only a failed status must show a toast starting with "ERROR: " and save
     * nothing.
     */
    @Test
    public void failedGoogleSignInShowsTheError() throws Exception {
        MainActivity activity = AppHost.start().get();
        googleResult(activity, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR: "));
        assertNull(activity.getSavedUserId());
    }

    /**
     * A cancelled result with no data shows no toast and leaves the login screen in place.
     */
    @Test
    public void cancelledGoogleSignInIsIgnored() throws Exception {
        MainActivity activity = AppHost.start().get();
        googleResult(activity, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        assertNull(activity.getSavedUserId());
        assertFalse(onGameScreen(activity));
    }

    /**
     * The Facebook button must start FacebookActivity for a result.
     */
    @Test
    public void facebookButtonStartsItsLogin() throws Exception {
        MainActivity activity = AppHost.start().get();
        activity.findViewById(R.id.facebookLogin).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * On first start the popup appears by itself within 600 ms. After recreation and the same
     * wait, the latest popup is still the first one, so no second popup was shown.
     */
    @Test
    public void privacyPopupOnFirstStartAndFromItsButton() throws Exception {
        MainActivity activity = AppHost.start().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PopupWindow first = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(first.isShowing());
        first.dismiss();

        activity.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow() == first);
    }

    /**
     * The privacy button opens the popup at once, with no idle needed.
     */
    @Test
    public void privacyButtonOpensThePopup() throws Exception {
        MainActivity activity = AppHost.start().get();
        activity.findViewById(R.id.privacyButton).performClick();
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * The row is GONE at start because no player is signed in. A click still signs in the player
     * set afterwards and saves GPG:p9.
     */
    @Test
    public void playGamesRowSignsIn() throws Exception {
        MainActivity activity = AppHost.start().get();
        View row = activity.findViewById(R.id.gpgLayout);
        assertEquals(View.GONE, row.getVisibility());
        GamesSdkState.player = new GamesPlayer("p9", "Ace");
        row.performClick();
        AppHost.idle();
        assertEquals("GPG:p9", activity.getSavedUserId());
        assertTrue(onGameScreen(activity));
    }
}
