/*
 * Opens the activity's privacy popup on a click, passing the root view captured at construction
 * rather than the button that was clicked.
 */
package dk.norvofen.airlinemanager4;

import android.view.View;

/**
 * The sign-in screen's privacy button opens the privacy popup.
 */
public class PrivacyClickListener implements View.OnClickListener {
    private final LoginFragment fragment;
    private final View root;

    public PrivacyClickListener(LoginFragment fragment, View root) {
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        fragment.ma.onButtonShowPopupWindowClick(root);
    }
}
