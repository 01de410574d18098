// Stand-in for Play Games Services v2 (not served here): result of loading achievements.
package unnamed;

public final class AchievementsResult {
    public final AchievementDataBuffer buffer;

    public AchievementsResult(AchievementDataBuffer buffer) {
        this.buffer = buffer;
    }
}
