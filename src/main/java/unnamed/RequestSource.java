/*
 * Exposes a request's ListenableFuture together with an integer result code.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface RequestSource {
    public abstract ListenableFuture getFuture();

    public abstract int getResultCode();
}
