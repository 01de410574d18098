// Stand-in for Play Games Services v2 (not served here): achievements client working on GamesSdkState.
package unnamed;

import android.app.Activity;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public final class AchievementsClient {
    private final Activity activity;

    private AchievementsClient(Activity activity) {
        this.activity = activity;
    }

    public static AchievementsClient from(Activity activity) {
        return new AchievementsClient(activity);
    }

    public Task<AchievementsResult> load(boolean forceReload) {
        if (!GamesSdkState.isSignedIn()) {
            return Tasks.forException(new IllegalStateException("not signed in"));
        }
        List<Achievement> snapshot = new ArrayList<>();
        for (GamesSdkState.AchievementRecord record : GamesSdkState.achievements.values()) {
            snapshot.add(record.snapshot());
        }
        return Tasks.forResult(new AchievementsResult(new AchievementDataBuffer(snapshot)));
    }

    public void unlock(String id) {
        GamesSdkState.AchievementRecord record = GamesSdkState.achievements.get(id);
        if (GamesSdkState.isSignedIn() && record != null) {
            record.unlock();
        }
    }

    public void setSteps(String id, int steps) {
        GamesSdkState.AchievementRecord record = GamesSdkState.achievements.get(id);
        if (GamesSdkState.isSignedIn() && record != null) {
            record.setSteps(steps);
        }
    }
}
