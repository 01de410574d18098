// Stand-in for a Play Billing purchase: one product, its token, order id and state.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * This stub has no acknowledgement flag, purchase time, quantity, signature or original JSON,
 * unlike the library's purchase.
 */
public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
        private PurchaseState() {}
    }

    private final String productId;
    private final String purchaseToken;
    private final String orderId;
    private final int purchaseState;

    Purchase(String productId, String purchaseToken, String orderId, int purchaseState) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseState = purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * This is always a one-element list here, while a library purchase can name several products.
     */
    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    @Override
    public String toString() {
        return "Purchase{" + productId + ", " + purchaseToken + ", " + orderId + ", " + purchaseState + "}";
    }
}
