/*
 * Holds a zero constant; the static block also fetches the class loader and discards it.
 */
package unnamed;

public abstract class LoaderConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        LoaderConstants.class.getClassLoader();
    }
}
