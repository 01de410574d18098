package unnamed;

import android.view.View;

/**
 * Mode 0 (the game view is about to draw): queues the WebView setup. Mode 1 (the page is
 * loading): ends the loading state and lets the gamepad cursor move.
 */
public final class ViewTask implements Runnable {
    public final GameFragment fragment;
    public final View view;
    public final int mode;

    public ViewTask(GameFragment fragment, View view, int mode) {
        this.fragment = fragment;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            MessageQueue queue = fragment.messageQueue;
            if (queue != null) queue.enqueue(new WebViewSetupRunnable(fragment, 0));
            return;
        }
        GameFragment.hideProgressBars(view);
        CursorOverlayController overlay = fragment.overlay;
        if (overlay != null && fragment.isResumed()) overlay.hovering = true;
    }
}
