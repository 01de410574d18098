/*
 * Process-wide singleton that connects the Tapjoy SDK and registers the game's user id with it.
 * setupTapjoy reads the stored "gameUid". If Tapjoy is already connected it goes straight to
 * setUserId. Otherwise it connects with logging turned off and hands the id and listener to
 * ConnectListener. getPlacementName always returns the production placement.
 */
package dk.norvofen.airlinemanager4;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.Tapjoy;

import dk.norvofen.airlinemanager4.helpers.InitializationListener;

import java.util.Hashtable;

public class TapjoyManager {

    private static final String LOCAL_PLACEMENT = "LocalTest";
    private static final String TESTING_PLACEMENT = "TestingServer";
    private static final String PRODUCTION_PLACEMENT = "Production";
    private static final String TAG = "TAPJOY-MANAGER";

    private MainActivity app;

    private static TapjoyManager INSTANCE = null;

    private TapjoyManager(MainActivity activity) {
        app = activity;
    }

    // Lazily created singleton
    public static TapjoyManager getInstance(MainActivity activity) {
        if (INSTANCE == null) {
            synchronized (TapjoyManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TapjoyManager(activity);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * UserIdCallback gets this manager, the id and the caller's listener, so the listener is
     * informed only from that callback.
     */
    final void setUserId(String gameUserId, InitializationListener listener)
    {
        TJSetUserIDListener sul = new UserIdCallback(this, gameUserId, listener);
        Tapjoy.setUserID(gameUserId, sul);
    }

    public void setupTapjoy(final InitializationListener listener) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
        final String gameUid = prefs.getString("gameUid", null);

        // A missing or empty id returns at once without touching Tapjoy or calling the listener,
        // so the caller gets no callback.
        if (gameUid == null || gameUid.isEmpty()) return;

        // The connected check avoids a second connect; only the user id is set again.
        if(Tapjoy.isConnected())
        {
            setUserId(gameUid,listener);
        }
        else
        {
            Hashtable<String, String> connectFlags = new Hashtable<>();
            // Always call this with TJC_OPTION_ENABLE_LOGGING set to "false" in your public builds
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");

            Tapjoy.connect(app.getApplicationContext(), "YOUR_TAPJOY_SDK_KEY", connectFlags, new ConnectListener(this, gameUid, listener));
        }
    }

    public String getPlacementName(){
        return PRODUCTION_PLACEMENT;
    }

}
