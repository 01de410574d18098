package unnamed;

/**
 * On resume: 7 submits the achievement progress still to be sent, 8 sends the pending events.
 */
public final class ScheduledTask implements Runnable {
    public final Object target;
    public final int kind;

    public ScheduledTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((AchievementStore) target).submitProgress();
        } else {
            ((StatsManager) target).sendPendingIfReady();
        }
    }
}
