/*
 * Holds the state of one audio track: its description, sample index table and output, plus mutable
 * flags.
 */
package unnamed;

public final class AudioTrackState {
    public final TrackDescription sourceInfo;
    public int flags;
    public final SampleIndexTable sampleQueue;
    public final SampleOutput bufferPool;
    public final TrueHdRechunker pendingDrain;

    public AudioTrackState(TrackDescription sourceInfo, SampleIndexTable sampleQueue, SampleOutput bufferPool) {
        super();
        this.sourceInfo = sourceInfo;
        this.sampleQueue = sampleQueue;
        this.bufferPool = bufferPool;
        // A TrueHD rechunker is created only when the sample MIME type is audio/true-hd; for every
        // other format this stays null.
        this.pendingDrain = ("audio/true-hd".equals(sourceInfo.format.sampleMimeType) ? new TrueHdRechunker(0) : null);
    }
}
