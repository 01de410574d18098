/*
 * Drives an on-screen cursor over a WebView and turns its position into page calls and synthetic
 * touches. The constructor reads a bridge script from assets and adds a cursor image to the
 * activity's content root. cursorX and cursorY are in WebView pixels and are shared by every step.
 * Script calls go through evaluate, and handleMessage takes JSON results back, clamps them to the
 * view, moves the image, advances any held touch and sends a hover. stop cancels a held touch and
 * removes the frame callback.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

public final class CursorOverlayController {
    public static final HashMap<Integer, String> KEY_NAMES = new HashMap<>();
    public final WebView webView;
    public final String bridgeScript;
    public final ViewGroup contentRoot;
    public final ImageView cursorView;
    public final float density;
    public float cursorX;
    public float cursorY;
    public boolean centered = false;
    public boolean visible = false;
    public float dragX;
    public float dragY;
    public boolean touchDown = false;
    public long downTime = 0;
    public boolean moved = false;
    public long lastEventTime = 0;
    public int pointerId = -1;
    public float lastX;
    public float lastY;
    public boolean hovering = false;
    public boolean jumping = false;
    /**
     * Scratch arrays reused on every position update so that no arrays are allocated per frame.
     */
    public final int[] windowLocation = new int[2];
    public final int[] rootLocation = new int[2];
    public final CursorFrameCallback frameCallback = new CursorFrameCallback(this);

    static {
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_X, "");
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_Y, "");
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_L1, "");
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_R1, "");
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_L2, "");
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_R2, "");
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_START, "START");
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_SELECT, "SELECT");
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_THUMBL, "");
        KEY_NAMES.put(KeyEvent.KEYCODE_BUTTON_THUMBR, "");
    }

    public CursorOverlayController(FragmentActivity a, WebView v) {
        webView = v;
        density = a.getResources().getDisplayMetrics().density;

        // Load the injected bridge script from the app's assets.
        String script;
        try {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(a.getAssets()
                    .open("controller-bridge.js"), "UTF-8"))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    // readLine strips line terminators, so one is added back to keep script lines
                    // apart, for example so a line comment does not swallow the next line.
                    sb.append('\n');
                }
                script = sb.toString();
            }
        } catch (Exception e) {
            CallbackDispatcher.throwIllegalState("Missing assets/controller-bridge.js", e);
            // Ends the catch block abruptly so script is definitely assigned below; if reached,
            // throwing null raises a NullPointerException.
            throw null;
        }
        bridgeScript = script;
        contentRoot = a.findViewById(android.R.id.content);

        cursorView = new ImageView(a);
        cursorView.setImageResource(R.drawable.cursor);
        cursorView.setVisibility(View.GONE);
        cursorView.setClickable(false);
        cursorView.setFocusable(false);

        // Converts 32 dp to pixels, for example a density of 2.0 gives a 64 by 64 pixel cursor.
        int cursorSize = (int) (32 * density);

        contentRoot.addView(cursorView, new FrameLayout.LayoutParams(cursorSize, cursorSize));
    }

    /**
     * Limits v to the range 0 to max minus 1, and a max of 0 or less gives 0; for example
     * clamp(1200.5f, 1080) is 1079 and clamp(-5f, 1080) is 0.
     */
    public static float clamp(float v, int max) {
        return Math.max(0, Math.min(v, Math.max(0, max - 1)));
    }

    public final void sendHover() {
        evaluate("hover(" + cursorX + "," + cursorY + ")", new ScriptCallback(this, 0));
    }

    public final void sendTouch(int action) {
        long now = SystemClock.uptimeMillis();
        // Uses the stored downTime as the gesture start, so move and cancel events belong to the
        // same gesture as the press.
        MotionEvent ev = MotionEvent.obtain(downTime, now, action, cursorX, cursorY, 0);

        ev.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        webView.dispatchTouchEvent(ev);
        // The event goes back to the pool after dispatch and must not be used again.
        ev.recycle();
    }

    public final void evaluate(String call, ValueCallback cb) {
        // If the page has not defined ControllerBridge, the expression yields null instead of
        // throwing a ReferenceError.
        String script = "window.ControllerBridge ? ControllerBridge." + call + " : null";

        webView.evaluateJavascript(script, cb);
    }

    public final void jumpTo(String dir) {
        // Shows the cursor first, so on first use it is centred before its position is sent as the
        // jump origin.
        showCursor();
        evaluate("jump(" + cursorX + "," + cursorY + ",'" + dir + "')", new ScriptCallback(this, 1));
    }

    public final void handleMessage(String json) {
        WebView v = webView;
        // Drops results that are not JSON objects, such as the string "null" that
        // evaluateJavascript returns when the bridge is absent.
        if (json == null || !json.startsWith("{")) return;
        try {
            JSONObject j = new JSONObject(json);
            cursorX = clamp((float) j.getDouble(""), v.getWidth());
            cursorY = clamp((float) j.getDouble(""), v.getHeight());
            
            updateCursorPosition();
            
            // While a synthetic press is held, the touch follows the cursor to its new position.
            if (touchDown) sendTouch(MotionEvent.ACTION_MOVE);
            
            sendHover();
        } catch (Exception ignored) {}
    }

    public final void stop() {
        hovering = false;
        jumping = false;
        // Stops further per-frame updates, and the cancel keeps the WebView from seeing a press
        // that is never released.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        if (touchDown) {
            touchDown = false;
            sendTouch(MotionEvent.ACTION_CANCEL);
        }
        dragX = dragY = 0;
    }

    public final void updateCursorPosition() {
        WebView v = webView;
        View cv = cursorView;
        int[] wl = windowLocation;
        int[] rl = rootLocation;

        v.getLocationInWindow(wl);
        contentRoot.getLocationInWindow(rl);

        // Shifts from WebView to content-root coordinates and centres the image, for example a
        // WebView at window x 100, root at 0, cursorX 50 and width 64 give x 118.
        cv.setX(wl[0] - rl[0] + cursorX - (cv.getWidth() / 2f));
        cv.setY(wl[1] - rl[1] + cursorY - (cv.getHeight() / 2f));
    }

    public final void showCursor() {
        WebView v = webView;
        View cv = cursorView;

        // An already visible cursor keeps its position.
        if (cv.getVisibility() == View.VISIBLE) return;

        // Centring happens only on the first show, and later shows reuse the last position.
        if (!centered) {
            cursorX = v.getWidth() / 2f;
            cursorY = v.getHeight() / 2f;
            centered = true;
        }

        cv.setVisibility(View.VISIBLE);
        // Raises the cursor above its siblings in the content root, including the WebView if it is
        // one.
        cv.bringToFront();

        updateCursorPosition();
        sendHover();
    }

}
