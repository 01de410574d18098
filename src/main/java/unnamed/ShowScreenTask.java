/*
 * Swaps the activity's fragment container to the game or sign-in screen, records on the activity
 * which one is showing, and passes the attached value to the new fragment as an argument.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dk.norvofen.airlinemanager4.LoginFragment;
import dk.norvofen.airlinemanager4.MainActivity;

/**
 * Puts a screen into R.id.fragment_container: 1 the game screen, 2 the sign-in screen. The
 * fragment gets the third value as its "attached" argument.
 */
public final class ShowScreenTask implements Runnable {
    public final MainActivity activity;
    public final int screen;
    public final String attached;

    public ShowScreenTask(MainActivity activity, int screen, String attached) {
        this.activity = activity;
        this.screen = screen;
        this.attached = attached;
    }

    @Override
    public void run() {
        Fragment fragment;
        // Any screen value other than 1, not only 2, shows sign-in.
        if (screen == 1) {
            GameFragment game = new GameFragment();
            // The activity keeps the game fragment and an attached flag so other code can reach
            // the live game screen; sign-in clears both.
            activity.webFragment = game;
            activity.webFragmentAttached = true;
            fragment = game;
        } else {
            fragment = new LoginFragment();
            activity.webFragment = null;
            activity.webFragmentAttached = false;
        }
        Bundle args = new Bundle();
        args.putString("attached", attached);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
