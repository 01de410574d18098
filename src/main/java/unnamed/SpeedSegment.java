/*
 * Value type for a time range in milliseconds paired with a speed divisor, with field-wise
 * equality, hashing and a readable string.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class SpeedSegment {
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public SpeedSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
        // Only start before end is enforced: 0 to 1000 passes and 1000 to 1000 fails. speedDivisor
        // is not checked, so zero or negative values are accepted.
        boolean valid = startTimeMs < endTimeMs;

        Checks.checkArgument(valid);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null) {
            return false;
        }

        Class currentClass = other.getClass();
        // Requires the exact class, then all three fields must match.
        if (SpeedSegment.class == currentClass) {
            SpeedSegment segment = (SpeedSegment) other;
            boolean result = this.startTimeMs == segment.startTimeMs && this.endTimeMs == segment.endTimeMs && this.speedDivisor == segment.speedDivisor;
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the same three fields that equals compares, so equal segments hash
        // alike.
        int res = Objects.hash(this.startTimeMs, this.endTimeMs, this.speedDivisor);
        return res;
    }

    @Override
    public final String toString() {
        // Unused reads of shared defaults; the text below does not depend on them.
        String deviceInfo = DeviceUtil.info;
        Locale locale = Locale.US;
        // MessageUtil.builderWith starts the text from the start time and the two labels; the end
        // time and the divisor are appended after it.
        StringBuilder stringBuilder = MessageUtil.builderWith(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=");
        stringBuilder.append(this.endTimeMs);
        stringBuilder.append(", speedDivisor=");
        stringBuilder.append(this.speedDivisor);
        String result = stringBuilder.toString();

        return result;
    }
}
