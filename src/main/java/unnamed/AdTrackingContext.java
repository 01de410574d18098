/*
 * Holds a context and an ad-tracking limit flag, which stays null until assigned.
 */
package unnamed;

import android.content.Context;

public final class AdTrackingContext implements ContextComponent {
    public Boolean limitAdTracking;
    public final Context context;

    public AdTrackingContext(Context context) {
        this.context = context;
    }
}
