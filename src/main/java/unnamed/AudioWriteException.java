/*
 * A checked exception for a failed audio track write. It carries the error code, the track format
 * and whether the failure is recoverable. The message includes the code, as in "AudioTrack write
 * failed: -6".
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final boolean recoverable;
    public final int errorCode;
    public final TrackFormat trackState;

    public AudioWriteException(int errorCode, TrackFormat trackState, boolean recoverable) {
        super("AudioTrack write failed: " + errorCode);
        this.recoverable = recoverable;
        this.errorCode = errorCode;
        this.trackState = trackState;
    }
}
