package dk.norvofen.airlinemanager4;

import com.tapjoy.TJConnectListener;

import dk.norvofen.airlinemanager4.helpers.InitializationListener;

/**
 * Tapjoy connected: the game user id is set next. A failed connect ends the setup.
 */
public class ConnectListener implements TJConnectListener {
    private final TapjoyManager manager;
    private final String gameUid;
    private final InitializationListener listener;

    public ConnectListener(TapjoyManager manager, String gameUid, InitializationListener listener) {
        this.manager = manager;
        this.gameUid = gameUid;
        this.listener = listener;
    }

    @Override
    public void onConnectSuccess() {
        manager.setUserId(gameUid, listener);
    }

    @Override
    public void onConnectFailure() {
        listener.onFailure();
    }
}
