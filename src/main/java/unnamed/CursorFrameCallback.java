package unnamed;

import android.view.Choreographer;
import android.view.MotionEvent;

/**
 * Moves the gamepad cursor each frame while the stick is deflected, and stops when it is released.
 */
public final class CursorFrameCallback implements Choreographer.FrameCallback {
    /** Cursor speed at full deflection, in dp per second. */
    public static final float SPEED = 600f;
    public final CursorOverlayController overlay;

    public CursorFrameCallback(CursorOverlayController overlay) {
        this.overlay = overlay;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        CursorOverlayController o = overlay;
        long last = o.lastEventTime;
        if (!o.hovering || (o.dragX == 0f && o.dragY == 0f)) {
            o.jumping = false;
            o.lastEventTime = 0;
            return;
        }
        o.lastEventTime = frameTimeNanos;
        float seconds = last == 0 ? 1f / 60f : Math.min((frameTimeNanos - last) / 1e9f, 0.1f);
        float step = SPEED * o.density * seconds;
        o.cursorX = CursorOverlayController.clamp(o.cursorX + o.dragX * step, o.webView.getWidth());
        o.cursorY = CursorOverlayController.clamp(o.cursorY + o.dragY * step, o.webView.getHeight());
        o.moved = true;
        o.updateCursorPosition();
        if (o.touchDown) o.sendTouch(MotionEvent.ACTION_MOVE);
        o.sendHover();
        Choreographer.getInstance().postFrameCallback(this);
    }
}
