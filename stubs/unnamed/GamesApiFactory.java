// Stand-in for Play Games Services v2 (not served here): per-application games API handle.
package unnamed;

import android.app.Application;

public final class GamesApiFactory {
    private final Application app;

    private GamesApiFactory(Application app) {
        this.app = app;
    }

    public static GamesApiFactory create(Application app) {
        return new GamesApiFactory(app);
    }
}
