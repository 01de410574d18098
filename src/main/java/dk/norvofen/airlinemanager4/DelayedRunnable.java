package dk.norvofen.airlinemanager4;

import android.view.View;

/**
 * Opens the privacy popup shortly after the sign-in screen is built, on a first start or while the
 * privacy notice is permanent.
 */
public class DelayedRunnable implements Runnable {
    private final LoginFragment fragment;
    private final View view;

    public DelayedRunnable(LoginFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) fragment.ma.onButtonShowPopupWindowClick(view);
    }
}
