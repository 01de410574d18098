/*
 * Describes a pending future using the tag of its completer, which is read through a reference
 * that can be cleared by garbage collection.
 */
package unnamed;

/** Describes a pending future by the tag of its completer. */
public final class CompleterDescription extends FutureBase {

  public final CompleterHolder completerRef;

  public CompleterDescription(CompleterHolder completerRef) {
    this.completerRef = completerRef;
  }

  @Override
  public final String pendingToString() {
    CompleterState completer = (CompleterState) completerRef.reference.get();
    // A cleared reference means no completer remains.
    if (completer == null) {
      return "Completer object has been garbage collected, future will fail soon";
    }
    return "tag=[" + completer.tag + "]";
  }

}
