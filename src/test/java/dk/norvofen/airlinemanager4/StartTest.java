/*
 * Robolectric checks of the first screen MainActivity shows after AppHost.start(), with
 * AppHost.reset() run before each test. With no stored user the fragment container holds
 * LoginFragment; after AppHost.storeUser it holds GameFragment with a game URL loaded and the
 * stored id as userId.
 */
package dk.norvofen.airlinemanager4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GameFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @Test
    public void newUserGetsSignInScreen() throws Exception {
        MainActivity activity = AppHost.start().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
        assertTrue(activity.initialized);
    }

    @Test
    public void storedUserGetsGameScreenWithGameUrl() throws Exception {
        AppHost.storeUser("pilot@example.com");
        MainActivity activity = AppHost.start().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GameFragment);
        String url = shadowOf(GameFragment.instanceRef.get()).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows what was loaded; only the
        // prefix is fixed, and the uid value after it is not checked.
        assertTrue(url, url.startsWith("https://play.example/?gameType=app&device=android&version=16&uid="));
        assertEquals("pilot@example.com", activity.userId);
    }
}
