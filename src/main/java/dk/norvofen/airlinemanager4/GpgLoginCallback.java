package dk.norvofen.airlinemanager4;

import android.view.View;

import unnamed.PlayerResultCallback;

/**
 * The Play Games row shows only when the device has a Play Games player to sign in with.
 */
public class GpgLoginCallback implements PlayerResultCallback {
    private final View root;

    public GpgLoginCallback(View root) {
        this.root = root;
    }

    @Override
    public void onResult(String playerName) {
        root.findViewById(R.id.gpgLayout).setVisibility(playerName != null ? View.VISIBLE : View.GONE);
    }
}
