/*
 * Keeps a seek index for one stream. The constructor builds a tag from the stream type and the
 * index digits, derives a frame duration, and allocates 512-slot arrays of byte offsets and frame
 * indices. getSeekPoints turns a time into a frame index, binary-searches the stored indices, and
 * returns that entry, paired with the next one unless the match is exact. With no entries it
 * returns one point at time 0, whose second value is durationUs.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekIndex {
    public final boolean allowSeeking;
    public int bufferSize;
    public int byteCount;
    public final BitrateInfo bitrateInfo;
    public long[] offsets;
    public int[] frameIndices;
    public final int sampleRate;
    public final StreamFormat format;
    public final long frameDurationUs;
    public int entryCount;
    public int timescale;
    public final int codecTag;
    public int cursor;
    public int frameCount;

    public long durationUs;

    public SeekIndex(final int streamIndex, final StreamFormat format, final BitrateInfo bitrateInfo, final boolean allowSeeking) {
        this.cursor = 0;
        this.entryCount = 0;
        this.durationUs = -1L;
        this.byteCount = 0;
        this.frameCount = 0;
        this.bufferSize = 0;
        final int timescale = format.length;
        this.format = format;
        this.allowSeeking = allowSeeking;
        final int streamType = format.getStreamType();
        // Only stream types 1 and 2 pass this check.
        SharedUtils.checkArgument(streamType == 1 || streamType == 2);
        // Two ASCII digits of the stream index: tens in the low byte, units in the next.
        final int indexDigits = streamIndex / 10 + 48 | streamIndex % 10 + 48 << 8;
        // Both base constants have zero low 16 bits, so the OR below fills them with the digits;
        // stream index 7 gives digits 48 | 55<<8 = 0x3730.
        int baseTag;
        if (streamType == 2) {
            baseTag = 1667497984;
        }
        else {
            baseTag = 1651965952;
        }
        this.codecTag = (baseTag | indexDigits);
        this.frameDurationUs = MediaUtil.scale(timescale, format.scale * 1000000L, format.rate, RoundingMode.DOWN);
        this.bitrateInfo = bitrateInfo;
        int altTag;
        if (streamType == 2) {
            altTag = 0x62640000 | indexDigits;
        }
        else {
            // Streams that are not type 2 store -1 in sampleRate.
            altTag = -1;
        }
        this.sampleRate = altTag;
        this.durationUs = -1L;
        // Arrays start with 512 slots; entryCount, not the array length, decides whether
        // getSeekPoints searches at all.
        this.offsets = new long[512];
        this.frameIndices = new int[512];
        this.timescale = timescale;
    }

    public SeekPointPair getSeekPoints(final long timeUs) {
        if (this.entryCount == 0) {
            final SeekPosition position = new SeekPosition(0L, this.durationUs);
            return new SeekPointPair(position, position);
        }
        final long frameDurationUs = this.frameDurationUs;
        final long timescale = this.timescale;
        // frameDurationUs / timescale is the time of one index step, using truncating long
        // division. For example, 4,000,000 / 100 gives 40,000 µs, so a timeUs of 130,000 searches
        // for index 3. A step that truncates to 0 throws ArithmeticException.
        final int index = MediaUtil.binarySearch(this.frameIndices, (int)(timeUs / (frameDurationUs / timescale)), true, true);
        if (this.frameIndices[index] == (int)(timeUs / (this.frameDurationUs / this.timescale))) {
            final SeekPosition seekPointAt = this.seekPointAt(index);
            return new SeekPointPair(seekPointAt, seekPointAt);
        }
        final SeekPosition seekPointAt2 = this.seekPointAt(index);
        // A non-exact match pairs the found slot with the following one, provided that slot exists
        // in the array.
        if (index + 1 < this.offsets.length) {
            return new SeekPointPair(seekPointAt2, this.seekPointAt(index + 1));
        }
        return new SeekPointPair(seekPointAt2, seekPointAt2);
    }

    public SeekPosition seekPointAt(final int index) {
        // Time is the stored frame index times the step, so index 3 with a 40,000 µs step gives
        // 120,000 µs, paired with that slot's byte offset.
        return new SeekPosition(this.frameIndices[index] * (this.frameDurationUs / this.timescale), this.offsets[index]);
    }
}
