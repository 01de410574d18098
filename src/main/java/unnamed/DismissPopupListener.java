package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup's close button.
 */
public final class DismissPopupListener implements View.OnClickListener {
    public final PopupWindow popup;
    public final int mode;

    public DismissPopupListener(PopupWindow popup, int mode) {
        this.popup = popup;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
