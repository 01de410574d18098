// Stand-in for Play Games Services v2 (not served here): per-application games component.
package unnamed;

import android.app.Application;

public final class GamesComponent {
    private final Application app;

    private GamesComponent(Application app) {
        this.app = app;
    }

    public static GamesComponent from(Application app) {
        return new GamesComponent(app);
    }
}
