/*
 * Handles a Volley request error by passing the product and the error's text to the activity's
 * failure logger, the same path a failed verification takes.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import dk.norvofen.airlinemanager4.MainActivity;

/**
 * A verification request that got no answer is reported like a failed verification.
 */
public final class PurchaseErrorListener implements Response.ErrorListener {
    public final MainActivity activity;
    public final long startTime;
    public final String product;

    public PurchaseErrorListener(MainActivity activity, long startTime, String product) {
        this.activity = activity;
        this.startTime = startTime;
        this.product = product;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf gives "null" rather than throwing if the error is null.
        activity.logResponseFailure(product, String.valueOf(error));
    }
}
