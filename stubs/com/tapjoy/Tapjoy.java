// Stand-in for the Tapjoy offerwall SDK (not served here): connection and user id state;
// there is no offerwall server, so a non-empty sdk key connects.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    private static boolean connected;
    private static String userId;

    private Tapjoy() {
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    /**
     * This stub ignores the context and flags that the SDK uses for setup, and it sets connected
     * before the posted callback runs rather than after a server reply.
     */
    public static synchronized boolean connect(Context context, String sdkKey,
            Hashtable<String, ?> flags, TJConnectListener listener) {
        boolean ok = sdkKey != null && !sdkKey.isEmpty();
        connected = ok;
        if (listener != null) {
            post(ok ? listener::onConnectSuccess : listener::onConnectFailure);
        }
        return ok;
    }

    public static synchronized void setUserID(String id, TJSetUserIDListener listener) {
        String failure = null;
        if (!connected) {
            failure = "Tapjoy is not connected";
        } else if (id == null || id.isEmpty()) {
            failure = "User id is empty";
        } else {
            userId = id;
        }
        if (listener != null) {
            String message = failure;
            post(message == null ? listener::onSetUserIDSuccess : () -> listener.onSetUserIDFailure(message));
        }
    }

    public static synchronized String getUserID() {
        return userId;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static synchronized void reset() {
        connected = false;
        userId = null;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
