// Stand-in for Play Games Services v2 (not served here): a call that records a list of game events.
package unnamed;

import com.google.android.gms.games.playergameevent.PlayerGameEvent;
import java.util.List;

public final class ListCall {
    private final List<PlayerGameEvent> events;
    private final int apiId;

    public ListCall(List<PlayerGameEvent> events, int apiId) {
        this.events = List.copyOf(events);
        this.apiId = apiId;
    }

    public List<PlayerGameEvent> getEvents() {
        return events;
    }
}
