// Stand-in for Play Games Services v2 (not served here): loads the signed-in player.
package unnamed;

import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayerLookupClient {
    private final GamesComponent component;
    private final int apiId;

    public PlayerLookupClient(GamesComponent component, int apiId) {
        this.component = component;
        this.apiId = apiId;
    }

    public Task<Player> load(PlayerCalls call) {
        Player player = GamesSdkState.player;
        if (call != PlayerCalls.CURRENT_PLAYER) {
            return Tasks.forException(new IllegalArgumentException("unknown player call"));
        }
        if (player == null) {
            return Tasks.forException(new IllegalStateException("not signed in"));
        }
        return Tasks.forResult(player);
    }
}
