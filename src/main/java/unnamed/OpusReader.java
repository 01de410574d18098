/*
 * Reads Opus streams carried in Ogg. readHeaders recognizes the identification and comment header
 * packets by an 8-byte prefix: it builds the track format from the first and merges comment
 * metadata into that format from the second. preparePayload turns an audio packet's leading bytes
 * into a sample count. The headerSeen flag makes the comment header be handled once, and only
 * reset(true) clears it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends OggPacketReader {
    public static final byte[] OPUS_HEAD_MARKER = {};
    public static final byte[] OPUS_TAGS_MARKER = {};
    public boolean headerSeen;

    public OpusReader(int size) {
        super(size);
    }

    /**
     * Peeks the next 8 bytes and restores the read position, so nothing is consumed; with fewer
     * than 8 bytes left it reports no match.
     */
    public static boolean matchesHeader(PacketBuffer data, byte[] header) {
        if (data.bytesLeft() < 8) {
            return false;
        }
        int position = data.position;
        byte[] headerData = new byte[8];
        data.readInto(0, 8, headerData);
        data.setPosition(position);
        return Arrays.equals(headerData, header);
    }

    @Override
    public final void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            this.headerSeen = false;
        }
    }

    @Override
    public final boolean readHeaders(PacketBuffer bytes, long position, SetupInfo modes) throws ParseFailure {
        if (matchesHeader(bytes, OPUS_HEAD_MARKER)) {
            byte[] headerBytes = Arrays.copyOf(bytes.data, bytes.limit);
            // The channel count is byte 9 of the identification header, masked to its unsigned
            // value.
            int channelCount = headerBytes[9] & 255;
            ArrayList initializationData = OpusHelper.buildInitializationData(headerBytes);
            TrackFormat audioFormat = (TrackFormat) modes.format;
            // Only the first identification header builds a format, with a 48000 Hz sample rate;
            // if a format already exists, the method falls through and returns true.
            if (audioFormat == null) {
                TrackFormatBuilder builder = new TrackFormatBuilder();
                builder.setContainerMimeType("audio/ogg");
                builder.setSampleMimeType("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initializationData = initializationData;
                modes.format = new TrackFormat(builder);
                return true;
            }
        } else if (matchesHeader(bytes, OPUS_TAGS_MARKER)) {
            ((TrackFormat) modes.format).getClass();
            if (this.headerSeen) {
                return true;
            }
            this.headerSeen = true;
            // Skips the 8-byte tags marker before the comment block is parsed.
            bytes.skipBytes(8);
            MetadataBundle metadata = VorbisCommentParser.parseComments(
                    ListCopies.copyOf((String[]) MediaHelpers.readVorbisCommentHeader(bytes, false, false).comments));
            if (metadata != null) {
                TrackFormat previousFormat = (TrackFormat) modes.format;
                previousFormat.getClass();
                TrackFormatBuilder newFormat = new TrackFormatBuilder(previousFormat);
                // The parsed comment entries are combined with whatever metadata the format
                // already had.
                newFormat.metadata = metadata.appendEntriesFrom(((TrackFormat) modes.format).metadata);
                modes.format = new TrackFormat(newFormat);
                return true;
            }
            return true;
        } else {
            ((TrackFormat) modes.format).getClass();
            return false;
        }
        return true;
    }

    @Override
    public final long preparePayload(PacketBuffer opusPacket) {
        // The duration comes from the first byte and, when present, the second; for example a
        // value of 20000 with sampleRate 48000 gives 48000 * 20000 / 1000000 = 960 samples.
        byte firstByte = opusPacket.data[0];
        byte secondByte = opusPacket.data.length > 1 ? opusPacket.data[1] : 0;
        long packetDurationMs = OpusHelper.getPacketDurationUs(firstByte, secondByte);
        return (this.sampleRate * packetDurationMs) / 1000000L;
    }
}
