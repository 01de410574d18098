/*
 * Tests the rules that StatsManager and AchievementStore apply to page data, calling them directly
 * instead of through posted messages. TaskDispatcher is built with a number, the target store and
 * a JSON array, and its run() is called on the test thread. These tests pass 29 with StatsManager
 * and 26 with AchievementStore. A singleton is rebuilt by nulling its instance field, which shows
 * what it persists.
 */
package dk.norvofen.airlinemanager4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AchievementProgress;
import unnamed.AchievementStore;
import unnamed.GamesPlayer;
import unnamed.GamesSdkState;
import unnamed.StatsManager;
import unnamed.TaskDispatcher;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    /**
     * Builds an event with the given name, adding an eventProperties object with one key only when
     * key is non-null.
     */
    private static JSONObject event(String name, String key, JSONObject value) throws Exception {
        JSONObject event = new JSONObject().put("eventName", name);
        return key == null ? event : event.put("eventProperties", new JSONObject().put(key, value));
    }

    /**
     * buildEvent returns null for a rejected event. Accepted: intValue given as the string "180",
     * boolValue true, and doubleValue 812.5. Rejected: an empty name, a 101-character name,
     * intValue "1.5", boolValue "yes", a 1025-character stringValue, a durationValue, a bare
     * number with no typed wrapper, and 26 properties.
     */
    @Test
    public void eventValidation() throws Exception {
        assertNotNull(StatsManager.buildEvent(event("flight", "seats", new JSONObject().put("intValue", "180"))));
        assertNotNull(StatsManager.buildEvent(event("flight", "full", new JSONObject().put("boolValue", true))));
        assertNotNull(StatsManager.buildEvent(event("flight", "km", new JSONObject().put("doubleValue", 812.5))));
        assertNull(StatsManager.buildEvent(event("", null, null)));
        assertNull(StatsManager.buildEvent(event("x".repeat(101), null, null)));
        assertNull(StatsManager.buildEvent(event("flight", "seats", new JSONObject().put("intValue", "1.5"))));
        assertNull(StatsManager.buildEvent(event("flight", "full", new JSONObject().put("boolValue", "yes"))));
        assertNull(StatsManager.buildEvent(event("flight", "note", new JSONObject().put("stringValue", "x".repeat(1025)))));
        assertNull(StatsManager.buildEvent(event("flight", "time", new JSONObject().put("durationValue", 3))));
        assertNull(StatsManager.buildEvent(new JSONObject().put("eventName", "flight")
                .put("eventProperties", new JSONObject().put("seats", 180))));
        JSONObject many = new JSONObject();
        for (int i = 0; i < 26; i++) many.put("k" + i, new JSONObject().put("intValue", i));
        assertNull(StatsManager.buildEvent(new JSONObject().put("eventName", "flight").put("eventProperties", many)));
    }

    /**
     * Events e0 to e300 go in, 301 in all, with no player signed in, so they pile up as pending.
     * Only 300 are kept, and e0, the oldest, is the one dropped.
     */
    @Test
    public void pendingEventsKeepTheNewest300() throws Exception {
        StatsManager stats = StatsManager.getInstance(app);
        JSONArray events = new JSONArray();
        for (int i = 0; i < 301; i++) events.put(new JSONObject().put("eventId", "e" + i).put("eventName", "flight"));
        new TaskDispatcher(29, stats, events).run();
        LinkedHashMap<?, ?> pending = stats.pendingEvents;
        assertEquals(300, pending.size());
        assertFalse(pending.containsKey("e0"));
        assertTrue(pending.containsKey("e300"));
    }

    /**
     * sentIds is filled with 500 ids, then one new event is sent by a signed-in player. The set
     * stays at 500: old0, the first added, is gone and new is present.
     */
    @Test
    public void sentIdsRememberTheNewest500() throws Exception {
        GamesSdkState.player = new GamesPlayer("p1", "Ace");
        MainActivity activity = AppHost.start().get();
        StatsManager stats = StatsManager.getInstance(activity);
        LinkedHashSet<String> sent = stats.sentIds;
        for (int i = 0; i < 500; i++) sent.add("old" + i);
        new TaskDispatcher(29, stats, new JSONArray().put(new JSONObject().put("eventId", "new").put("eventName", "flight"))).run();
        AppHost.idle();
        assertEquals(500, sent.size());
        assertFalse(sent.contains("old0"));
        assertTrue(sent.contains("new"));
    }

    /**
     * routes reaches 6, and a later 2 does not lower it. hub stays reached even when later sent
     * progress 1, and idle with progress 0 is not stored. The store rebuilt after nulling its
     * instance still shows these values, so they were saved and not only held in memory.
     */
    @Test
    public void achievementProgressOnlyGrowsAndOutlivesARestart() throws Exception {
        AchievementStore store = AchievementStore.getInstance(app);
        new TaskDispatcher(26, store, new JSONArray()
                .put(new JSONObject().put("googlePlayAchievementId", "routes").put("progress", 6))
                .put(new JSONObject().put("googlePlayAchievementId", "hub").put("isReached", true))
                .put(new JSONObject().put("googlePlayAchievementId", "idle").put("progress", 0))).run();
        new TaskDispatcher(26, store, new JSONArray()
                .put(new JSONObject().put("googlePlayAchievementId", "routes").put("progress", 2))
                .put(new JSONObject().put("googlePlayAchievementId", "hub").put("progress", 1))).run();

        AchievementStore.instance = null;
        HashMap<?, ?> saved = AchievementStore.getInstance(app).progressMap;
        assertEquals(6, ((AchievementProgress) saved.get("routes")).progress);
        assertTrue(((AchievementProgress) saved.get("hub")).reached);
        assertFalse(saved.containsKey("idle"));
    }
}
