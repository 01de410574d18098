// Stand-in for Play Games Services v2 (not served here): the stand-in's backend state (player, achievements, events).
package unnamed;

import android.app.Application;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.playergameevent.PlayerGameEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GamesSdkState {
    public static boolean initialized;
    /** The signed-in player; null when nobody is signed in. */
    public static Player player;
    /** Defined achievements by id, in definition order. */
    public static final Map<String, AchievementRecord> achievements = new LinkedHashMap<>();
    public static final List<PlayerGameEvent> recordedEvents = new ArrayList<>();
    private static Application application;

    private GamesSdkState() {
    }

    public static void initialize(Application app) {
        application = app;
        initialized = true;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isSignedIn() {
        return player != null;
    }

    public static void defineAchievement(String id, int type, int totalSteps) {
        achievements.put(id, new AchievementRecord(id, type, Achievement.STATE_REVEALED, 0, totalSteps));
    }

    public static void reset() {
        initialized = false;
        application = null;
        player = null;
        achievements.clear();
        recordedEvents.clear();
    }

    /** A mutable achievement record. */
    public static final class AchievementRecord implements Achievement {
        private final String id;
        private final int type;
        private final int totalSteps;
        private int state;
        private int currentSteps;

        public AchievementRecord(String id, int type, int state, int currentSteps, int totalSteps) {
            this.id = id;
            this.type = type;
            this.state = state;
            this.currentSteps = currentSteps;
            this.totalSteps = totalSteps;
        }

        @Override
        public String getAchievementId() {
            return id;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getState() {
            return state;
        }

        @Override
        public int getCurrentSteps() {
            return currentSteps;
        }

        @Override
        public int getTotalSteps() {
            return totalSteps;
        }

        public void unlock() {
            state = STATE_UNLOCKED;
            if (type == TYPE_INCREMENTAL) {
                currentSteps = totalSteps;
            }
        }

        /** Raises the steps of an incremental achievement (never lowers, capped at total). */
        public void setSteps(int steps) {
            if (type != TYPE_INCREMENTAL) {
                return;
            }
            currentSteps = Math.max(currentSteps, Math.min(steps, totalSteps));
            if (currentSteps >= totalSteps) {
                state = STATE_UNLOCKED;
            }
        }

        public AchievementRecord snapshot() {
            return new AchievementRecord(id, type, state, currentSteps, totalSteps);
        }
    }
}
