/*
 * Checks how the app uses Play Games through the shared GamesSdkState. A signed-in GamesPlayer
 * becomes the saved user. JSON messages the page posts as achievements or stats turn into SDK
 * calls that GamesSdkState records. AchievementStore and StatsManager sit in between, and their
 * progressMap and pendingEvents show what is still waiting to be sent.
 */
package dk.norvofen.airlinemanager4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.games.achievement.Achievement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AchievementStore;
import unnamed.GameFragment;
import unnamed.GamesPlayer;
import unnamed.GamesSdkState;
import unnamed.StatsManager;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    /**
     * Three events: e1 appears twice and e2 carries a durationValue property. Only one event is
     * expected to be recorded from this message, so both the repeated e1 and e2 are dropped.
     */
    private static final String STATS = "{\"type\":\"stats\",\"payload\":{\"events\":["
            + "{\"eventId\":\"e1\",\"eventName\":\"flight\",\"eventProperties\":{\"distance\":{\"intValue\":120}}},"
            + "{\"eventId\":\"e2\",\"eventName\":\"bad\",\"eventProperties\":{\"time\":{\"durationValue\":3}}},"
            + "{\"eventId\":\"e1\",\"eventName\":\"flight\",\"eventProperties\":{\"distance\":{\"intValue\":120}}}]}}";

    /**
     * The player id is saved with a GPG: prefix, so p123 gives GPG:p123. It is saved both as the
     * user id and under the "email" default preference, and the game screen replaces login.
     */
    @Test
    public void signedInPlayerBecomesTheUserAndPlays() throws Exception {
        GamesSdkState.player = new GamesPlayer("p123", "Ace");
        MainActivity activity = AppHost.start().get();
        assertEquals("GPG:p123", activity.getSavedUserId());
        assertEquals("GPG:p123", PreferenceManager.getDefaultSharedPreferences(activity).getString("email", null));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GameFragment);
    }

    /**
     * Without a player nothing is saved and LoginFragment stays in the container.
     */
    @Test
    public void signedOutPlayerChangesNothing() throws Exception {
        MainActivity activity = AppHost.start().get();
        assertNull(activity.getSavedUserId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
    }

    /**
     * Incremental progress is cut to whole steps, so 4.7 gives 4 of 10 steps, and a reached
     * standard achievement is unlocked. Even with the entry whose id is empty, progressMap must be
     * empty once everything is sent while signed in.
     */
    @Test
    public void pageAchievementsAreSteppedAndUnlocked() throws Exception {
        GamesSdkState.player = new GamesPlayer("p123", "Ace");
        GamesSdkState.defineAchievement("routes", Achievement.TYPE_INCREMENTAL, 10);
        GamesSdkState.defineAchievement("first_flight", Achievement.TYPE_STANDARD, 0);
        MainActivity activity = AppHost.start().get();
        AppHost.postMessage("{\"type\":\"achievements\",\"payload\":{\"achievements\":["
                + "{\"googlePlayAchievementId\":\"routes\",\"progress\":4.7},"
                + "{\"googlePlayAchievementId\":\"first_flight\",\"isReached\":true},"
                + "{\"googlePlayAchievementId\":\"\",\"progress\":5}]}}");
        assertEquals(4, GamesSdkState.achievements.get("routes").getCurrentSteps());
        assertEquals(Achievement.STATE_UNLOCKED, GamesSdkState.achievements.get("first_flight").getState());
        assertTrue(AchievementStore.getInstance(activity).progressMap.isEmpty());
    }

    /**
     * Only the first e1 is recorded, with its intValue 120 read back as the long parameter
     * "distance". Posting the same message again records nothing more, because ids already sent
     * are remembered.
     */
    @Test
    public void pageEventsAreSentOnce() throws Exception {
        GamesSdkState.player = new GamesPlayer("p123", "Ace");
        MainActivity activity = AppHost.start().get();
        AppHost.postMessage(STATS);
        assertEquals(1, GamesSdkState.recordedEvents.size());
        assertEquals("flight", GamesSdkState.recordedEvents.get(0).getName());
        assertEquals(120L, GamesSdkState.recordedEvents.get(0).getParams().getLong("distance"));
        StatsManager stats = StatsManager.getInstance(activity);
        assertTrue(stats.pendingEvents.isEmpty());

        AppHost.postMessage(STATS);
        assertEquals(1, GamesSdkState.recordedEvents.size());
    }

    /**
     * The user here signs in by e-mail, not Play Games, so events are held instead of recorded.
     * Nulling StatsManager.instance and rebuilding it from the application must bring them back
     * with e1 as the only key: the duplicate collapses into one entry and e2 is rejected.
     */
    @Test
    public void eventsWaitAcrossRestartsUntilSignedIn() throws Exception {
        MainActivity activity = AppHost.start().get();
        AppHost.storeUser("pilot@example.com");
        activity.startGame("pilot@example.com", "pilot@example.com");
        AppHost.idle();
        AppHost.postMessage(STATS);
        assertTrue(GamesSdkState.recordedEvents.isEmpty());

        StatsManager.instance = null;
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("[e1]", StatsManager.getInstance(app).pendingEvents.keySet().toString());
    }
}
