/*
 * Finishes the activity held at construction whichever button was pressed, since onClick ignores
 * both the dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;

import dk.norvofen.airlinemanager4.MainActivity;

/**
 * The exit dialog's close button: the activity finishes.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
