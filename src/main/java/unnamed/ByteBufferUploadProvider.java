/*
 * Feeds one ByteBuffer to a Cronet upload, copying as much as each sink buffer can hold, and
 * rewinds to the start when asked.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ByteBufferUploadProvider extends UploadDataProvider {
    public final ByteBuffer buffer;

    public ByteBufferUploadProvider(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // org.chromium.net.UploadDataProvider
    public final long getLength() {
        // The length is the limit, not the remaining count, so it covers the whole buffer whatever
        // the current position.
        return this.buffer.limit();
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        if (!byteBuffer.hasRemaining()) {
            Logger3.e("Cronet passed a buffer with no bytes remaining");
            // Returns without calling the sink when the sink buffer has no room.
            return;
        }
        if (byteBuffer.remaining() >= this.buffer.remaining()) {
            byteBuffer.put(this.buffer);
        } else {
            ByteBuffer source = this.buffer;
            int limit = source.limit();
            ((Buffer) source).limit(byteBuffer.remaining() + source.position());
            byteBuffer.put(source);
            ((Buffer) source).limit(limit);
        }
        // false tells Cronet that this read is not the final chunk.
        uploadDataSink.onReadSucceeded(false);
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void rewind(UploadDataSink uploadDataSink) {
        ((Buffer) this.buffer).position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
