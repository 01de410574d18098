/*
 * Listens for audio routing changes. When the holder has a listener, it posts a task that carries
 * the holder and the routing object to the shared executor, so the work does not run on the
 * callback thread.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeForwarder implements AudioRouting.OnRoutingChangedListener {
    public final AudioRoutingHolder holder;

    public RoutingChangeForwarder(final AudioRoutingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRoutingChanged(final AudioRouting audioRouting) {
        if (this.holder.listener == null) {
            return;
        }
        ExecutorProvider.getExecutor().execute(new TaskRunnable(16, this.holder, audioRouting));
    }
}
