/*
 * Wraps a playable source in a masking source, and the timeline is read straight from that masking
 * source. The removal flag, reference count and period list are public fields for callers to
 * update.
 */
package unnamed;

import androidx.media3.common.Timeline;

import java.util.ArrayList;

public final class MediaSourceHolder implements MediaSourceHolder2 {
    public boolean isRemoved;
    public final MaskingSource mediaSource;
    public int referenceCount;
    public final Object uid;
    public final ArrayList mediaPeriods = new ArrayList();

    public MediaSourceHolder(final PlayableSource source, final boolean lazy) {
        this.mediaSource = new MaskingSource(source, lazy);
        // A plain new Object equals only itself, so two holders never share a uid, even when they
        // wrap the same source.
        this.uid = new Object();
    }

    @Override
    public final Timeline getTimeline() {
        return this.mediaSource.timeline;
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}
