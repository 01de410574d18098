package unnamed;

/**
 * Receives the signed-in Play Games player's name, or null when nobody is signed in.
 */
public interface PlayerResultCallback {
    void onResult(String playerName);
}
