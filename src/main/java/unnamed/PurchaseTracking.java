/*
 * Builds an analytics purchase event from a price and a Play Billing purchase, carrying the value,
 * the order id and a product id.
 */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a verified purchase with its price to analytics.
 */
public final class PurchaseTracking {

    public static void logPurchase(FirebaseAnalytics analytics, double price, Purchase purchase) {
        Bundle params = new Bundle();
        params.putDouble(FirebaseAnalytics.Param.VALUE, price);
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, purchase.getOrderId());
        // Only the first product is reported; a purchase with no products logs a null item id.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, purchase.getProducts().isEmpty() ? null : purchase.getProducts().get(0));
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
    }
}
