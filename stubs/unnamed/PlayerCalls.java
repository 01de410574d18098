// Stand-in for Play Games Services v2 (not served here): names of player lookups.
package unnamed;

public final class PlayerCalls {
    public static final PlayerCalls CURRENT_PLAYER = new PlayerCalls();

    private PlayerCalls() {
    }
}
