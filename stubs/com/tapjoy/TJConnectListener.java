// Stand-in for the Tapjoy offerwall SDK (not served here): connect callbacks.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
