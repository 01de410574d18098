package unnamed;

/**
 * The page's progress on one achievement, kept until Play Games has it.
 */
public final class AchievementProgress {
    public int progress;
    public boolean reached;

    public AchievementProgress(int progress, boolean reached) {
        this.progress = progress;
        this.reached = reached;
    }
}
