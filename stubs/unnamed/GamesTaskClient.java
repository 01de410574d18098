// Stand-in for Play Games Services v2 (not served here): runs games calls against the stand-in's state.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesTaskClient {
    private final GamesApiFactory api;
    private final int apiId;

    public GamesTaskClient(GamesApiFactory api, int apiId) {
        this.api = api;
        this.apiId = apiId;
    }

    public Task<Void> execute(Object call) {
        if (!(call instanceof ListCall) && call != GamesCalls.DEFAULT_CALL) {
            return Tasks.forException(new IllegalArgumentException("unknown games call: " + call));
        }
        if (!GamesSdkState.isSignedIn()) {
            return Tasks.forException(new IllegalStateException("not signed in"));
        }
        if (call instanceof ListCall listCall) {
            GamesSdkState.recordedEvents.addAll(listCall.getEvents());
        }
        return Tasks.forResult(null);
    }
}
