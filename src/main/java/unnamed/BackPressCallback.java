package unnamed;

import androidx.activity.OnBackPressedCallback;

import dk.norvofen.airlinemanager4.MainActivity;

/**
 * Back: with the game loaded the page decides (it answers through backPressResponse), otherwise
 * the exit dialog opens.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        GameFragment game = activity.webFragment;
        if (game != null && activity.webFragmentAttached && game.loaded) {
            game.runScript("androidBackPress();");
        } else {
            activity.showExitDialog();
        }
    }
}
