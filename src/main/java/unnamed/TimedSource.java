/*
 * Holds a media source with its start and end times, plus a mutable position that stays 0 until
 * set.
 */
package unnamed;

public final class TimedSource {

    public final MediaSource2 source;

    public final long startTime;

    public final long endTime;

    public long position;

    public TimedSource(MediaSource2 source, long startTime, long endTime) {
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
