package unnamed;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import java.util.List;

public final class GamepadWindowCallback implements Window.Callback {
    public final GamepadCursorController controller;
    public final Window.Callback delegate;

    public GamepadWindowCallback(Window.Callback callback, GamepadCursorController controller) {
        this.delegate = callback;
        this.controller = controller;
    }

    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        InputDevice device = motionEvent.getDevice();
        int source = motionEvent.getSource();
        // When the event has a device, its full source mask replaces the event's own source, so an
        // event from a combined device still matches.
        if (device != null) {
            source = device.getSources();
        }
        // Stick and hat movement from a gamepad or joystick drives the cursor
        if ((source & 1025) == 1025 || (source & 16777232) == 16777232) {
            int action = motionEvent.getAction();
            // Action 2 is ACTION_MOVE; any other gamepad motion action goes to the delegate
            // unchanged.
            if (action != 2) {
                return this.delegate.dispatchGenericMotionEvent(motionEvent);
            }
            // Axes 0 and 1 are AXIS_X and AXIS_Y; values within 0.15 of center become zero, so 0.1
            // reads as 0 and -0.3 is kept.
            float axisX = motionEvent.getAxisValue(0);
            if (Math.abs(axisX) < 0.15f) {
                axisX = 0.0f;
            }
            GamepadCursorController cursor = this.controller;
            cursor.axisX = axisX;
            float axisY = motionEvent.getAxisValue(1);
            if (Math.abs(axisY) < 0.15f) {
                axisY = 0.0f;
            }
            cursor.axisY = axisY;
            // Only a deflected stick shows the cursor and posts a frame; frameScheduled stops a
            // second callback from being posted while one is pending, and an inactive controller
            // posts none.
            if (axisX != 0.0f || axisY != 0.0f) {
                cursor.showCursor();
                if (cursor.active && !cursor.frameScheduled) {
                    cursor.frameScheduled = true;
                    Choreographer.getInstance().postFrameCallback(cursor);
                }
            }
            // Axes 15 and 16 are AXIS_HAT_X and AXIS_HAT_Y. A step fires only when the hat value
            // changes and its magnitude exceeds 0.5, so holding the hat gives one step, and a
            // return to 0 only records the new value.
            float hatX = motionEvent.getAxisValue(15);
            float hatY = motionEvent.getAxisValue(16);
            if (hatX != cursor.hatX) {
                cursor.hatX = hatX;
                if (hatX < -0.5f) {
                    cursor.moveCursor(-1, 0);
                } else if (hatX > 0.5f) {
                    cursor.moveCursor(1, 0);
                }
            }
            // From here every gamepad move event is consumed, whether or not the hat changed.
            if (hatY == cursor.hatY) {
                return true;
            }
            cursor.hatY = hatY;
            if (hatY < -0.5f) {
                cursor.moveCursor(0, -1);
                return true;
            } else if (hatY > 0.5f) {
                cursor.moveCursor(0, 1);
                return true;
            } else {
                return true;
            }
        }
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        GamepadCursorController cursor = this.controller;
        int keyCode = keyEvent.getKeyCode();
        InputDevice device = keyEvent.getDevice();
        int source = keyEvent.getSource();
        if (device != null) {
            source = device.getSources();
        }
        // isGamepadButton also catches buttons from devices whose source mask fails both bit
        // tests.
        boolean fromGamepad = (source & 1025) == 1025 || (source & 16777232) == 16777232 || KeyEvent.isGamepadButton(keyCode);
        if (fromGamepad) {
            int action = keyEvent.getAction();
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP; a repeat count of 0 marks the first down
            // of a held key, so auto-repeats never click or move.
            boolean isDown = action == 0;
            boolean isUp = keyEvent.getAction() == 1;
            boolean isFirstDown = isDown && keyEvent.getRepeatCount() == 0;
            // 96 is KEYCODE_BUTTON_A and 23 is KEYCODE_DPAD_CENTER.
            boolean isSelectKey = keyCode == 96 || keyCode == 23;
            ImageView imageView = cursor.cursorView;
            // Visibility 0 is View.VISIBLE, so this branch runs only while the cursor is not
            // shown.
            if (isSelectKey && isFirstDown && imageView.getVisibility() != 0) {
                // The first select press only reveals the cursor; its release is swallowed
                cursor.showCursor();
                cursor.swallowedKeyCode = keyCode;
                return true;
            } else if (keyCode == cursor.swallowedKeyCode) {
                if (!isUp) {
                    return true;
                }
                cursor.swallowedKeyCode = -1;
                return true;
            } else {
                if (isSelectKey) {
                    // The first down records the press time and sends dispatchClick(0); an up
                    // sends dispatchClick(1) only after such a down, so an unmatched up is
                    // consumed silently.
                    if (isFirstDown) {
                        cursor.selectPressed = true;
                        cursor.selectPressTime = SystemClock.uptimeMillis();
                        cursor.dispatchClick(0);
                    }
                    if (isUp && cursor.selectPressed) {
                        cursor.selectPressed = false;
                        cursor.dispatchClick(1);
                        return true;
                    }
                    return true;
                } else if (keyCode == 21) {
                    if (isFirstDown) {
                        cursor.moveCursor(-1, 0);
                        return true;
                    }
                    return true;
                } else if (keyCode == 22) {
                    if (isFirstDown) {
                        cursor.moveCursor(1, 0);
                        return true;
                    }
                    return true;
                } else if (keyCode == 19) {
                    if (isFirstDown) {
                        cursor.moveCursor(0, -1);
                        return true;
                    }
                    return true;
                } else if (keyCode == 20) {
                    if (!isFirstDown) {
                        return true;
                    }
                    cursor.moveCursor(0, 1);
                    return true;
                }
            }
        }
        // Gamepad keys not handled above, such as other buttons, reach the delegate here along
        // with all non-gamepad keys.
        if (this.delegate.dispatchKeyEvent(keyEvent)) {
            return true;
        }
        return false;
    }

    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        // From here each callback forwards to the delegate unchanged.
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // With keepCursorOnTouch set, touches leave the cursor as it is.
        if (this.controller.keepCursorOnTouch) {
            return this.delegate.dispatchTouchEvent(motionEvent);
        }
        ImageView imageView = this.controller.cursorView;
        if (imageView.getVisibility() == 0) {
            // 8 is View.GONE; the touch is still passed to the delegate afterwards.
            imageView.setVisibility(8);
        }
        return this.delegate.dispatchTouchEvent(motionEvent);
    }

    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return this.delegate.onCreatePanelMenu(i, menu);
    }

    public final View onCreatePanelView(int i) {
        return this.delegate.onCreatePanelView(i);
    }

    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return this.delegate.onMenuItemSelected(i, menuItem);
    }

    public final boolean onMenuOpened(int i, Menu menu) {
        return this.delegate.onMenuOpened(i, menu);
    }

    public final void onPanelClosed(int i, Menu menu) {
        this.delegate.onPanelClosed(i, menu);
    }

    public final void onPointerCaptureChanged(boolean z) {
        this.delegate.onPointerCaptureChanged(z);
    }

    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return this.delegate.onPreparePanel(i, view, menu);
    }

    public final void onProvideKeyboardShortcuts(List list, Menu menu, int i) {
        this.delegate.onProvideKeyboardShortcuts(list, menu, i);
    }

    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    public final void onWindowFocusChanged(boolean z) {
        this.delegate.onWindowFocusChanged(z);
    }

    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return this.delegate.onWindowStartingActionMode(callback, i);
    }
}
