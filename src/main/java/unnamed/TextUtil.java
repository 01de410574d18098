/*
 * Small helpers that append strings to a StringBuilder and return the builder's text, a new
 * builder, or nothing.
 */
package unnamed;

/**
 * String-append helpers for the URLs and scripts the app builds.
 */
public final class TextUtil {

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String concat(StringBuilder builder, String a, String b) {
        // The result includes whatever the builder already held, not just a and b.
        return builder.append(a).append(b).toString();
    }

    public static String join(String a, String b, StringBuilder builder, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static StringBuilder buildPath(String path) {
        return new StringBuilder(path);
    }

    public static String appendTo(Throwable thrown, StringBuilder builder) {
        // Appends the throwable's toString, which is its class name and message.
        return builder.append(thrown).toString();
    }
}
