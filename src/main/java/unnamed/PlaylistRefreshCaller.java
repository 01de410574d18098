/*
 * Listens for source info refreshes and, on each one, asks the owner's playlist tracker to handle
 * an update request. The media source and timeline passed in are ignored.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class PlaylistRefreshCaller implements MediaSource.MediaSourceCaller {
    public final PlaylistSource owner;

    public PlaylistRefreshCaller(PlaylistSource owner) {
        this.owner = owner;
    }

    @Override // com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller
    public final void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline) {
        this.owner.playlistTracker.onPlaylistUpdateRequested();
    }
}
