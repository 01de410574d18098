/*
 * Routes one completed Google Play Services task to a target whose type is chosen by an integer
 * kind fixed at construction. As a completion listener, kind 4 passes a player's display name, or
 * null on failure, to a callback. Kinds 8 and 9 start an achievement load or an event flush when
 * the task succeeded, reports ready and an activity is present, and otherwise clear the target's
 * flag. Any other kind cancels a scheduled future. As a continuation it only counts down a latch.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

public final class ActionDispatcher implements OnCompleteListener, Continuation {

    /**
     * Selects the branch in onComplete; target must have the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Object target = this.target;
        switch (this.kind) {
            case 4: {
                PlayerResultCallback callback = (PlayerResultCallback) target;
                if (task.isSuccessful()) {
                    callback.onResult(((Player) task.getResult()).getDisplayName());
                } else {
                    callback.onResult(null);
                }
                return;
            }
            case 8: {
                AchievementStore store = (AchievementStore) target;
                boolean ready = task.isSuccessful() && ((ReadinessResult) task.getResult()).ready;
                Activity activity = store.currentActivity();
                if (ready && activity != null) {
                    store.loadAchievements(activity, false);
                } else {
                    // When the task failed, was not ready or no activity exists, nothing is loaded
                    // and only the pending flag is cleared.
                    store.pending = false;
                }
                return;
            }
            case 9: {
                StatsManager stats = (StatsManager) target;
                boolean ready = task.isSuccessful() && ((ReadinessResult) task.getResult()).ready;
                Activity activity = stats.getCurrentActivity();
                if (ready && activity != null) {
                    stats.flushEvents(activity, false);
                } else {
                    stats.sending = false;
                }
                return;
            }
            // Kinds other than 4, 8 and 9 expect a ScheduledFuture; cancel(false) lets a task that
            // is already running finish.
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

}
