// Stand-in for Play Games Services v2 (not served here): SDK entry point that records initialization.
package com.google.android.gms.games;

import android.app.Application;
import android.content.Context;
import unnamed.GamesSdkState;

public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
        GamesSdkState.initialize((Application) context.getApplicationContext());
    }
}
