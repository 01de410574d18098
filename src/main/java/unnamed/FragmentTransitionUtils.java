/*
 * Provides a default transition implementation, plus a support one loaded by reflection when the
 * androidx class can be found and built. SUPPORT_IMPL is null when that fails. Also applies one
 * visibility value to a list of views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class FragmentTransitionUtils {

    public static final TransitionImpl DEFAULT_IMPL;
    public static final TransitionImpl SUPPORT_IMPL;

    static {
        DEFAULT_IMPL = new TransitionImpl();

        TransitionImpl supportImpl;
        try {
            supportImpl = (TransitionImpl) Class.forName(
                     "androidx.transition.FragmentTransitionSupport"
            ).getDeclaredConstructor().newInstance(null);
        } catch (Exception ex) {
            supportImpl = null;
        }
        SUPPORT_IMPL = supportImpl;
    }

    public static void setViewsVisibility(int flags, ArrayList<View> viewsChanged) {
        // The loop walks from the last index down to 0, and an empty list does nothing.
        for (int i = viewsChanged.size() - 1; i >= 0; i--) {
            viewsChanged.get(i).setVisibility(flags);
        }
    }
}
