/*
 * Receives the billing client's answer to a consume request and logs the purchase token with the
 * response code; the code is not checked, so success and failure give the same debug line.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Logs how consuming a verified purchase ended.
 */
public final class ConsumeListener implements ConsumeResponseListener {
    public final int mode;

    public ConsumeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        Log.d("Billing", "consumed " + purchaseToken + ": " + result.getResponseCode());
    }
}
