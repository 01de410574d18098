// Stand-in for Play Games Services v2 (not served here): a signed-in player.
package com.google.android.gms.games;

public interface Player {
    String getPlayerId();

    String getDisplayName();
}
