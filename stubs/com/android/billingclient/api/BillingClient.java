// Stand-in for the Play Billing client (no store under Robolectric): answers from PlayStore's state, callbacks posted on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        private BillingResponseCode() {}
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builder accepts a null listener, unlike the real builder, which throws without one;
         * post() then silently drops purchase updates.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connects at once and always reports OK, and onBillingServiceDisconnected is never called,
     * whereas the real client binds to the Play service and can fail or lose the connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        BillingResult ok = result(BillingResponseCode.OK, "");
        main.post(() -> stateListener.onBillingSetupFinished(ok));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        if (!ready) {
            main.post(() -> l.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.getProductList()) {
            ProductDetails d = PlayStore.product(p.getProductId());
            if (d != null) found.add(d);
        }
        main.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * No purchase screen is shown: PlayStore.paid alone decides between a new PURCHASED purchase
     * and USER_CANCELED, and only the first product in the list is read.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        List<BillingFlowParams.ProductDetailsParams> list = params.getProductDetailsParamsList();
        String productId = list.isEmpty() ? null : list.get(0).getProductDetails().getProductId();
        if (productId == null || PlayStore.product(productId) == null) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase");
        }
        if (PlayStore.paid) {
            List<Purchase> bought = new ArrayList<>();
            bought.add(PlayStore.buy(productId));
            post(result(BillingResponseCode.OK, ""), bought);
        } else {
            post(result(BillingResponseCode.USER_CANCELED, "User canceled the purchase"), null);
        }
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        if (!ready) {
            main.post(() -> l.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = PlayStore.owned();
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        String token = params.getPurchaseToken();
        BillingResult r = !ready ? disconnected()
                : PlayStore.consume(token) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned");
        main.post(() -> l.onConsumeResponse(r, token));
    }

    private void post(BillingResult r, List<Purchase> purchases) {
        if (listener != null) main.post(() -> listener.onPurchasesUpdated(r, purchases));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
