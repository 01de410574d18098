/*
 * Declares a media period that is prepared through a callback and can select tracks into
 * sample-stream slots. It also seeks to a position and adjusts seek positions, reads
 * discontinuities, and discards its buffer, with every position given in microseconds.
 */
package unnamed;

public interface MediaPeriod extends LoadingSource {
    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings);

    void discardBuffer(long positionUs, boolean toKeyframe);

    TrackGroups getTrackGroups();

    void maybeThrowPrepareError();

    void prepare(PreparationCallback callback, long positionUs);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long selectTracks(SelectedTrack[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs);
}
