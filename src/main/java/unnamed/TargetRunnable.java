/*
 * Wraps a CacheWorker so that its flush can run as a Runnable, for example on another thread or
 * executor.
 */
package unnamed;

public final class TargetRunnable implements Runnable {
    public final int mode;

    public final CacheWorker target;

    public TargetRunnable(CacheWorker target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both branches call flush on the same target, so mode does not change what run does.
        switch (mode) {
            case 0:
                CacheWorker target = this.target;

                target.flush();
                return;
            default:
                target = this.target;

                target.flush();
        }
    }
}
