/*
 * Dismisses the popup captured at construction when the listener's view is clicked; the clicked
 * view itself is never examined.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup's close button.
 */
public final class DismissPopupListener implements View.OnClickListener {
    public final PopupWindow popup;

    public DismissPopupListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
