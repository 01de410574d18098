/*
 * Job whose handleFailure always returns false, declining every failure cause given.
 */
package unnamed;

public final class SilentErrorHandler extends CoroutineJob {
    public SilentErrorHandler(JobRef parent) {
        super(parent);
    }

    @Override
    public final boolean handleFailure(Throwable cause) {
        return false;
    }
}
