package unnamed;

import android.webkit.ValueCallback;

/**
 * Result of a ControllerBridge call: 0 (hover) needs nothing back, 1 (jump) gives the cursor's new
 * place.
 */
public final class ScriptCallback implements ValueCallback<String> {
    public final CursorOverlayController controller;
    public final int mode;

    public ScriptCallback(CursorOverlayController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void onReceiveValue(String value) {
        if (mode == 1) controller.handleMessage(value);
    }
}
