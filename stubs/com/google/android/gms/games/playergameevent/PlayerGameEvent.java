// Stand-in for Play Games Services v2 (not served here): a named game event with its parameters.
package com.google.android.gms.games.playergameevent;

import android.os.Bundle;

public class PlayerGameEvent {
    private final String name;
    private final long elapsedRealtime;
    private final Bundle params;

    public PlayerGameEvent(String name, long elapsedRealtime, Bundle params) {
        this.name = name;
        this.elapsedRealtime = elapsedRealtime;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public Bundle getParams() {
        return params;
    }
}
