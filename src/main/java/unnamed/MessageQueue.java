/*
 * Batches main-thread work: enqueue adds a task and posts one drain message if none is waiting,
 * and each drain runs at most perMessage tasks before posting itself again, so a long queue gives
 * the main thread back between batches. Once closed is set, new tasks are dropped and draining
 * stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * Runs queued tasks one after another on the main thread, a few per message, until it is closed.
 */
public final class MessageQueue {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int perMessage;
    public boolean closed;
    /**
     * Keeps at most one drain message waiting on the handler at a time.
     */
    public boolean scheduled;

    public MessageQueue(int perMessage) {
        this.perMessage = perMessage;
    }

    public void enqueue(Runnable task) {
        if (closed) return;
        pending.add(task);
        if (!scheduled) {
            scheduled = true;
            handler.post(this::runNext);
        }
    }

    private void runNext() {
        scheduled = false;
        for (int i = 0; i < perMessage && !closed && !pending.isEmpty(); i++) {
            pending.poll().run();
        }
        if (!closed && !pending.isEmpty()) {
            scheduled = true;
            handler.post(this::runNext);
        }
    }
}
