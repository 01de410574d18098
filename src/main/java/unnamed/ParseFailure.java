/*
 * Checked exception for parse failures; the int constructor ignores its argument.
 */
package unnamed;

public final class ParseFailure extends Exception {

  public ParseFailure() {
  }

  public ParseFailure(int i) {
  }
}
