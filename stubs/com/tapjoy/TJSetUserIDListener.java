// Stand-in for the Tapjoy offerwall SDK (not served here): user id callbacks.
package com.tapjoy;

public interface TJSetUserIDListener {
    void onSetUserIDSuccess();

    void onSetUserIDFailure(String message);
}
