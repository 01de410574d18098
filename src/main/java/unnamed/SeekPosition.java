/*
 * Immutable pair of a time in microseconds and a position. START is the shared zero value, and two
 * instances are equal only when both fields match.
 */
package unnamed;

public final class SeekPosition {
    public static final SeekPosition START = new SeekPosition(0L, 0L);
    public final long timeUs;
    public final long position;
    public SeekPosition(long timeUs, long position) {
        super();
        this.timeUs = timeUs;
        this.position = position;
    }
    public boolean equals(Object o) {
        boolean result;
        if(this == o) {
            result = true;
        }
        else if(o == null) {
            result = false;
        }
        else if(SeekPosition.class != o.getClass()) {
            result = false;
        }
        else {
            SeekPosition other = ((SeekPosition)o);
            if(this.timeUs != other.timeUs) {
                result = false;
            }
            else if(this.position != other.position) {
                result = false;
            }
            else {
                result = true;
            }
        }
        return result;
    }
    public int hashCode() {
        // Each long is truncated to int before mixing. For example, timeUs 2 and position 5 give 2
        // * 31 + 5 = 67.
        return ((int)this.timeUs) * 0x1F + ((int)this.position);
    }
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[timeUs=");
        builder.append(this.timeUs);
        builder.append(", position=");
        builder.append(this.position);
        builder.append("]");
        return builder.toString();
    }
}
