/*
 * Picks a UTF-8 codec at class load and computes how many bytes a string needs in UTF-8, rejecting
 * unpaired surrogates.
 */
package unnamed;

public abstract class Utf8Utils {

    /**
     * Variant 1 is chosen only when unsafe array and buffer access are both available and the
     * environment is not restricted; otherwise variant 0 is used.
     */
    public static final Utf8Codec ENCODER = PlatformSupport.UNSAFE_ARRAYS
            && PlatformSupport.UNSAFE_BUFFERS
            && !EnvironmentCheck.isRestricted()
            ? new Utf8CodecVariant(1)
            : new Utf8CodecVariant(0);

    // Counts the bytes needed to encode the string as UTF-8.
    public static int utf8Length(String s) {
        int length = s.length();
        int i;
        // Skip the leading ASCII run.
        for (i = 0; i < length && s.charAt(i) < '\u0080'; i++) {}
        // Starts from one byte per char and adds the extra bytes each wider char needs.
        int utf8Length = length;
        while (i < length) {
            char c = s.charAt(i);
            if (c < '\u0800') {
                // (127 - c) >>> 31 is 1 exactly when c is above 127, which adds one byte for a
                // two-byte char.
                utf8Length += 127 - c >>> 31;
                i++;
                continue;
            }
            // Once a char at or above 0x800 appears, this inner loop handles the rest of the
            // string and the outer loop ends.
            int fullLength = s.length();
            int extra = 0;
            for (; i < fullLength; i++) {
                char current = s.charAt(i);
                if (current < '\u0800') {
                    extra += 127 - current >>> 31;
                } else {
                    // A three-byte char adds 2. A valid surrogate pair also adds 2 here and skips
                    // its low half, giving 4 bytes for the two chars. For example, "aé€" totals 3
                    // + 1 + 2 = 6.
                    extra += 2;
                    if ('\ud800' <= current && current <= '\udfff') {
                        // A code point below 65536 here means the surrogate is unpaired.
                        if (Character.codePointAt(s, i) < 65536) {
                            throw new InvalidSurrogateException(i, fullLength);
                        }
                        i++;
                    }
                }
            }
            utf8Length += extra;
            break;
        }

        // A total smaller than the char count means the int wrapped, and adding 2^32 recovers the
        // true count for the report.
        if (utf8Length >= length) {
            return utf8Length;
        }

        ArgumentChecks.reportOverflow(utf8Length + 4294967296L, "UTF-8 length does not fit in int: ");
        return 0;
    }
}
