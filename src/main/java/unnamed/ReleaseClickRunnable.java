package unnamed;

/**
 * Runs a moment after the gamepad's A release: the page gets the hover state again, since the
 * click may have changed what lies under the cursor.
 */
public final class ReleaseClickRunnable implements Runnable {
    public final CursorOverlayController overlay;

    public ReleaseClickRunnable(CursorOverlayController overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.sendHover();
    }
}
