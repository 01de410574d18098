// Stand-in for the Tapjoy offerwall SDK (not served here): a placement with no viewer;
// dismissContent() plays the part of the person closing the offerwall.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;
    private boolean contentShowing;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            TJError error = new TJError(-1, "Tapjoy is not connected");
            notify(() -> listener.onRequestFailure(this, error));
            return;
        }
        // Whenever Tapjoy reports a connection, content is ready at once and both callbacks arrive
        // in one posted call; the real placement fetches content and can fail.
        contentReady = true;
        notify(() -> {
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        contentShowing = true;
        notify(() -> listener.onContentShow(this));
    }

    public boolean isContentShowing() {
        return contentShowing;
    }

    public void dismissContent() {
        if (!contentShowing) {
            return;
        }
        contentShowing = false;
        notify(() -> listener.onContentDismiss(this));
    }

    private void notify(Runnable call) {
        if (listener != null) {
            Tapjoy.post(call);
        }
    }
}
