/*
 * Supplies a Result whenever provideResult is called.
 */
package unnamed;

public interface ResultProvider {
    Result provideResult();
}
