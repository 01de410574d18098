package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * Runs queued tasks one after another on the main thread, a few per message, until it is closed.
 */
public final class MessageQueue {
    public final Object pending = new ArrayDeque<Runnable>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int perMessage;
    public boolean closed;
    public boolean scheduled;

    public MessageQueue(int perMessage) {
        this.perMessage = perMessage;
    }

    public void enqueue(Runnable task) {
        if (closed) return;
        ((ArrayDeque<Runnable>) pending).add(task);
        if (!scheduled) {
            scheduled = true;
            handler.post(this::runNext);
        }
    }

    private void runNext() {
        scheduled = false;
        ArrayDeque<Runnable> queue = (ArrayDeque<Runnable>) pending;
        for (int i = 0; i < perMessage && !closed && !queue.isEmpty(); i++) {
            queue.poll().run();
        }
        if (!closed && !queue.isEmpty()) {
            scheduled = true;
            handler.post(this::runNext);
        }
    }
}
