/*
 * Reports the end of setting Tapjoy's user id to the setup listener: success passes straight
 * through, while a refusal is first logged as an error with the id and Tapjoy's message, then
 * reported as failure.
 */
package dk.norvofen.airlinemanager4;

import android.util.Log;

import com.tapjoy.TJSetUserIDListener;

import dk.norvofen.airlinemanager4.helpers.InitializationListener;

/**
 * Tapjoy took (or refused) the game user id; the setup's listener is told.
 */
public class UserIdCallback implements TJSetUserIDListener {
    private final TapjoyManager manager;
    private final String gameUserId;
    private final InitializationListener listener;

    public UserIdCallback(TapjoyManager manager, String gameUserId, InitializationListener listener) {
        this.manager = manager;
        this.gameUserId = gameUserId;
        this.listener = listener;
    }

    @Override
    public void onSetUserIDSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onSetUserIDFailure(String message) {
        Log.e("TAPJOY-MANAGER", "setUserID(" + gameUserId + ") failed: " + message);
        listener.onFailure();
    }
}
