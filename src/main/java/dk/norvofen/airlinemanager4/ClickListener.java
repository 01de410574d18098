/*
 * One listener class serves all three sign-in buttons, and the mode given at construction picks
 * the action each click runs, so every button gets its own instance.
 */
package dk.norvofen.airlinemanager4;

import android.view.View;

import unnamed.AuthProvider;
import unnamed.SignInPurchaseListener;

/**
 * The sign-in screen's buttons: 0 Google sign-in, 1 just play, 2 Play Games sign-in.
 */
public class ClickListener implements View.OnClickListener {
    private final LoginFragment fragment;
    private final int mode;

    public ClickListener(LoginFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.googleSignIn();
                break;
            case 1:
                fragment.justPlay();
                break;
            // Any mode other than 0 or 1 lands here, not just 2. It starts a Play Games sign-in
            // and hands the result to SignInPurchaseListener with the fragment's activity and 1.
            default:
                AuthProvider.get().signIn().addOnCompleteListener(new SignInPurchaseListener(fragment.ma, 1));
                break;
        }
    }
}
