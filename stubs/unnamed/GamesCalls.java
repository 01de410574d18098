// Stand-in for Play Games Services v2 (not served here): named games calls (the default one flushes events).
package unnamed;

public final class GamesCalls {
    public static final GamesCalls DEFAULT_CALL = new GamesCalls();

    private GamesCalls() {
    }
}
