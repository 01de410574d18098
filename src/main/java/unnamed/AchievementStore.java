/*
 * Keeps per-achievement progress in a map that is loaded from and saved to private preferences as
 * JSON, and pushes it to Play Games. submitProgress starts a push only when none is pending, the
 * map has entries and a live activity is held; it checks the sign-in status and hands the result
 * to ActionDispatcher 8, while loadAchievements reads the achievement list for MultiTaskHandler.
 * applyAchievement decides for one achievement whether to unlock it or set its steps, and
 * clearState resets the flag that submitProgress sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.achievement.Achievement;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The page's achievement progress, persisted and handed to Play Games when a player is signed in.
 * Everything runs one task at a time on the main thread.
 */
public final class AchievementStore {
    private static final String PREFS_NAME = "play_games_achievements";
    private static final String KEY_PROGRESS = "progress";

    /**
     * Shared instance created lazily by getInstance; it holds preferences from the application
     * context, not from an activity.
     */
    public static AchievementStore instance;

    /**
     * Bound to the main looper, so tasks passed to enqueue run one after another on the main
     * thread.
     */
    public final Handler runner = new Handler(Looper.getMainLooper());
    public final SharedPreferences prefs;
    /**
     * Weak, so the long-lived store does not keep an activity alive; it starts empty, so
     * currentActivity returns null until a reference is set.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    public final HashMap<String, AchievementProgress> progressMap = new HashMap<>();
    /**
     * Set when submitProgress starts a push and blocks every further submit until cleared.
     */
    public boolean pending;

    private AchievementStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            // A missing key reads as an empty object, so a first start gives an empty map;
            // malformed JSON stops loading at that point but keeps the entries already read.
            JSONObject saved = new JSONObject(prefs.getString(KEY_PROGRESS, "{}"));
            for (Iterator<String> it = saved.keys(); it.hasNext(); ) {
                String id = it.next();
                JSONObject entry = saved.getJSONObject(id);
                // optInt and optBoolean fall back to 0 and false, so a stored {"a":{}} loads as
                // progress 0, not reached.
                progressMap.put(id,
                        new AchievementProgress(entry.optInt("progress"), entry.optBoolean("reached")));
            }
        } catch (Exception ignored) {
        }
    }

    public static synchronized AchievementStore getInstance(Context context) {
        // The application context is kept, so the store does not hold on to the activity that
        // first asked for it.
        if (instance == null) instance = new AchievementStore(context.getApplicationContext());
        return instance;
    }

    public void enqueue(Runnable task) {
        runner.post(task);
    }

    public Activity currentActivity() {
        Activity activity = activityRef.get();
        // A finishing or destroyed activity counts as none, so no push starts against an activity
        // that is closing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return null;
        return activity;
    }

    /** Drops a load that outlived its activity; the progress stays for the next submit. */
    public void clearState() {
        pending = false;
    }

    public void saveProgress() {
        try {
            JSONObject saved = new JSONObject();
            for (Map.Entry<String, AchievementProgress> e : progressMap.entrySet()) {
                saved.put(e.getKey(), new JSONObject().put("progress", e.getValue().progress).put("reached", e.getValue().reached));
            }
            // The whole map replaces the stored string each time, written asynchronously by apply,
            // so entries dropped from the map also vanish from storage.
            prefs.edit().putString(KEY_PROGRESS, saved.toString()).apply();
        } catch (Exception ignored) {
        }
    }

    /** Checks that Play Games is ready (ActionDispatcher 8 then loads the achievements). */
    public void submitProgress() {
        // Returns without queuing anything while a push is pending, when the map is empty or with
        // no usable activity, and pending is left unchanged in each case.
        if (pending || progressMap.isEmpty() || currentActivity() == null) return;
        pending = true;
        AuthProvider.get().fetchStatus().addOnCompleteListener(new ActionDispatcher(this, 8));
    }

    public void loadAchievements(Activity activity, boolean forceReload) {
        AchievementsClient client = AchievementsClient.from(activity);
        // forceReload goes both to the load and to MultiTaskHandler, along with the activity and
        // the client.
        client.load(forceReload).addOnCompleteListener(new MultiTaskHandler(this, activity, client, forceReload));
    }

    /** Unlocks a reached achievement, or raises an incremental one to the page's progress. */
    public static void applyAchievement(AchievementsClient client, Achievement achievement, AchievementProgress progress) {
        // A reached entry only unlocks, and leaves an already unlocked achievement alone.
        // Otherwise only an incremental achievement changes, and only upward: progress 5 against 3
        // current steps sets 5, while 2 against 3 does nothing.
        if (progress.reached) {
            if (achievement.getState() != Achievement.STATE_UNLOCKED) client.unlock(achievement.getAchievementId());
        } else if (achievement.getType() == Achievement.TYPE_INCREMENTAL && progress.progress > achievement.getCurrentSteps()) {
            client.setSteps(achievement.getAchievementId(), progress.progress);
        }
    }
}
