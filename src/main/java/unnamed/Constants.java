/*
 * Holds an int constant of zero, set in a static initializer that also reads the class loader.
 */
package unnamed;

public abstract class Constants {
    public static final int ZERO;

    static {
        ZERO = 0;
        Constants.class.getClassLoader();
    }
}
