/*
 * Immutable width and height pair in which -1 marks an unknown dimension, and UNKNOWN is -1 for
 * both. Equality and hashing compare both values.
 */
package unnamed;

public final class Size {
    public static final Size UNKNOWN = new Size(-1, -1);
    public final int width;
    public final int height;

    static {
        new Size(0, 0);
        String buildInfo = MediaUtil.BUILD_INFO;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public Size(final int width, final int height) {
        // Each dimension must be -1 or non-negative, so (-2, 5) fails the check.
        SharedUtils.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Size) {
            final Size size = (Size)o;
            return this.width == size.width && this.height == size.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int width = this.width;
        // Rotates width by 16 bits before XOR with height, so (1, 0) hashes to 65536 and (0, 1) to
        // 1, and swapped sizes do not collide.
        return this.height ^ (width << 16 | width >>> 16);
    }

    @Override
    public final String toString() {
        final int width = this.width;
        final int height = this.height;
        // Capacity is the digit count of both values plus one.
        final StringBuilder sb = new StringBuilder(String.valueOf(width).length() + 1 + String.valueOf(height).length());
        sb.append(width);
        sb.append("");
        sb.append(height);
        return sb.toString();
    }
}
