/*
 * Turns a finished Facebook login into a game start: the access token's user id is saved and the
 * game opens with it, a cancelled login does nothing, and an error is shown as a long toast.
 */
package dk.norvofen.airlinemanager4;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Facebook login: the Facebook user id becomes email and user id, and the game opens.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    private final LoginFragment fragment;

    public FacebookLoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult result) {
        String id = result.getAccessToken().getUserId();
        fragment.ma.saveEmail(id);
        fragment.ma.saveUserId(id);
        // The one Facebook id fills both arguments, just as it was saved as both email and user
        // id.
        fragment.ma.startGame(id, id);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(fragment.ma, "ERROR: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
