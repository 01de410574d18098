/*
 * Returns a wrapped FutureTask whose flag records only whether a Config was given, with result
 * code 36.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConditionalFutureProvider implements RequestSource {
    public final boolean hasSource;

    public ConditionalFutureProvider(Config config) {
        // Only whether config was null is kept; the object itself is not stored.
        this.hasSource = config != null;
    }

    @Override
    public final ListenableFuture getFuture() {
        FutureTask task = new FutureTask(hasSource, 3);
        ListenableFuture result = FutureFactory.wrap(task);

        return result;
    }

    @Override
    public final int getResultCode() {
        return 36;
    }
}
