/*
 * Reacts to the install referrer client's setup result: on OK it reads and logs the referrer
 * string, on any other code it logs the code, and in every case it closes the connection
 * afterwards.
 */
package unnamed;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import dk.norvofen.airlinemanager4.MainActivity;

/**
 * The install referrer check: the referrer is logged when the store gives one; without a store
 * (or the feature) the check just ends.
 */
public final class ReferrerCallback implements InstallReferrerStateListener {
    public final MainActivity activity;
    public final InstallReferrerClient client;

    public ReferrerCallback(MainActivity activity, InstallReferrerClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                // getInstallReferrer can throw, for example a RemoteException if the service has
                // gone; the catch below logs that instead of letting it escape the callback.
                Log.d("Referrer", client.getInstallReferrer().getInstallReferrer());
            } else {
                Log.d("Referrer", "no install referrer: " + responseCode);
            }
        } catch (Exception e) {
            Log.w("Referrer", "install referrer failed", e);
        } finally {
            // Sits in finally so the connection is closed on success, on a non-OK code and after
            // an exception alike.
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.d("Referrer", "disconnected");
    }
}
