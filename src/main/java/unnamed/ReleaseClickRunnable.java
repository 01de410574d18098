package unnamed;

/**
 * Runs a moment after the gamepad's A release: the page gets the hover state again, since the
 * click may have changed what lies under the cursor.
 */
public final class ReleaseClickRunnable implements Runnable {
    public final CursorOverlayController overlay;
    public final int mode;

    public ReleaseClickRunnable(CursorOverlayController overlay, int mode) {
        this.overlay = overlay;
        this.mode = mode;
    }

    @Override
    public void run() {
        overlay.sendHover();
    }
}
