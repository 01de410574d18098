// Stand-in for Play Games Services v2 (not served here): a simple Player with an id and display name.
package unnamed;

import com.google.android.gms.games.Player;

public class GamesPlayer implements Player {
    private final String id;
    private final String displayName;

    public GamesPlayer(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    @Override
    public String getPlayerId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }
}
