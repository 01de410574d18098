package unnamed;

import android.util.Log;

import com.tapjoy.Tapjoy;

import dk.norvofen.airlinemanager4.TapjoyManager;
import dk.norvofen.airlinemanager4.helpers.InitializationListener;

/**
 * Tapjoy is set up for the game screen: its offerwall placement is made and, once connected,
 * its content requested.
 */
public final class TapjoySetupCallback implements InitializationListener {
    public final GameFragment fragment;

    public TapjoySetupCallback(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.placement = Tapjoy.getPlacement(TapjoyManager.getInstance(fragment.activity).getPlacementName(), fragment);
        if (Tapjoy.isConnected()) fragment.placement.requestContent();
    }

    @Override
    public void onFailure() {
        Log.e("TAPJOY", "setup failed");
    }
}
