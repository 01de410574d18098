/*
 * Declares a stream of media samples that reports whether it is ready, rethrows load errors, reads
 * into a format slot or buffer, and skips to a position.
 */
package unnamed;

import java.io.IOException;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatSlot formatSlot, SampleBuffer buffer, int flags);

    int skipData(long positionUs);
}
