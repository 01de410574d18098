/*
 * Payload reader state with header, stereo and index fields, plus a shared table of four sample
 * rates.
 */
package unnamed;

public final class AudioProfile extends PayloadReader {
    public boolean hasHeader;
    public int index;
    public boolean isStereo;

    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};

    public AudioProfile(Object event) {
        super(event);
    }
}
