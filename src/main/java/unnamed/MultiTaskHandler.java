/*
 * Listens for Play Games task completion, with the behaviour picked by mode: mode 1 handles a
 * loaded achievement list, and any other mode handles the outcome of sending stat events. The
 * three Object fields are cast according to mode, so callers must pass the matching types. In mode
 * 1, stored progress is pushed onto matching achievements, or a single reload is requested when
 * none match. In other modes, sent ids leave the pending events and join a bounded sent list saved
 * to preferences, and the stats manager then continues with the next flush or report.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiTaskHandler
        implements OnCompleteListener {
    public final Object source;
    public final Object target;
    public final boolean flag;
    public final Object extra;
    public final int mode;

    /**
     * Fixes mode 1, and refresh becomes flag, which marks a load that was already a retry.
     */
    public MultiTaskHandler(AchievementStore store, Activity activity, AchievementsClient client, boolean refresh) {
        this.mode = 1;
        this.source = store;
        this.target = activity;
        this.extra = client;
        this.flag = refresh;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.mode) {
            case 1: {
                AchievementStore store = (AchievementStore) source;
                Activity activity = (Activity) target;
                AchievementsClient client = (AchievementsClient) extra;

                HashMap<String, AchievementProgress> achievementProgressMap = store.progressMap;
                // Cleared before any branch runs, so every outcome leaves the store not pending
                // unless the reload below sets it again.
                store.pending = false;
                // A result for an activity that is no longer current is dropped, and the store
                // state is cleared instead.
                if (store.currentActivity() != activity) {
                    store.clearState();
                } else {
                    // A failed or null result changes nothing, leaving the stored progress for a
                    // later load.
                    if (task.isSuccessful() && task.getResult() != null) {
                        AbstractDataBuffer achievements = ((AchievementsResult) task.getResult()).buffer;
                        final Set<String> matchedIds = new HashSet<>();

                        // The finally block releases the data buffer even when applying progress
                        // throws.
                        try {
                            Iterator iterator = achievements.iterator();

                            while (iterator.hasNext()) {
                                Achievement achievement = (Achievement) iterator.next();
                                // Achievements with no stored progress under their id are skipped.
                                AchievementProgress newValue = achievementProgressMap.get(achievement.getAchievementId());
                                if (newValue != null) {
                                    matchedIds.add(achievement.getAchievementId());
                                    AchievementStore.applyAchievement(client, achievement, newValue);
                                }
                            }
                        } finally {
                            achievements.release();
                        }


                        // With no match, a first load (flag false) reloads once with refresh true;
                        // if that reload also matches nothing, flag is true and it stops, keeping
                        // the map.
                        if (matchedIds.isEmpty()) {
                            if (!flag) {
                                store.pending = true;
                                store.loadAchievements(activity, true);
                            }

                        } else {
                            // Any match clears the whole map, unmatched entries included, before
                            // saving.
                            achievementProgressMap.clear();
                            store.saveProgress();
                        }

                    }
                }

                break;
            }
            default: {
                // Upper bound on how many sent ids are remembered.
                final int maxSentIds = 500;
                final StatsManager statsManager = (StatsManager) source;
                final Activity activity = (Activity) target;
                final ArrayList<String> ids = (ArrayList<String>) extra;
                LinkedHashSet<String> sentEvents = statsManager.sentIds;
                LinkedHashMap<String, JSONObject> pendingEvents = statsManager.pendingEvents;
                // On failure the pending events stay queued, and reporting is retried with the
                // same flag.
                if (!task.isSuccessful()) {
                    Log.e("PlayGamesStats",
                            "recordEventsImmediate failed; keeping " + pendingEvents.size() + " stat events",
                            task.getException());
                    statsManager.reportStats(activity, flag);
                } else {
                    Iterator eventIterator = ids.iterator();

                    while (eventIterator.hasNext()) {
                        String id = (String) eventIterator.next();
                        // Removing and then re-adding moves the id to the end of the
                        // LinkedHashSet's insertion order, marking it newest.
                        pendingEvents.remove(id);
                        sentEvents.remove(id);
                        sentEvents.add(id);

                        // Trims the oldest ids from the front; for example, 500 stored plus one
                        // new id gives 501, so the first is removed, leaving 500.
                        Iterator iterator = sentEvents.iterator();
                        while (sentEvents.size() > maxSentIds && iterator.hasNext()) {
                            iterator.next();
                            iterator.remove();
                        }
                    }

                    statsManager.savePending();

                    // Sent ids are stored as a JSON array string under "sent_ids"; an exception
                    // here is caught, so the flush step below still runs.
                    try {
                        JSONArray array = new JSONArray();
                        Iterator iterator = sentEvents.iterator();

                        while (iterator.hasNext()) {
                            String id = (String) iterator.next();
                            array.put(id);
                        }

                        statsManager.prefs
                                .edit()
                                .putString("sent_ids", array.toString())
                                .apply();
                    } catch (Exception e) {
                    }


                    // If no activity is current, reporting continues on the original activity;
                    // otherwise the next flush runs on the current one, both with flag true.
                    Activity next = statsManager.getCurrentActivity();
                    if (next == null) {
                        statsManager.reportStats(activity, true);
                    } else {
                        statsManager.flushEvents(next, true);
                    }
                }
            }
        }
    }

    /**
     * General constructor; the meaning of source, target and extra follows mode.
     */
    public MultiTaskHandler(int mode, Object source, Object target, Object extra, boolean flag) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }
}
