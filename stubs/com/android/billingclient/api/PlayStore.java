// Stand-in for the Play store behind the billing client (no store under Robolectric): unpaid by default; tests add products/purchases or set paid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlayStore {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<String> consumed = new ArrayList<>();
    private static int orders;

    /** When true, a launched purchase flow buys the product; otherwise the user cancels. */
    public static volatile boolean paid;

    private PlayStore() {}

    public static synchronized void addProduct(String productId, long priceAmountMicros, String currencyCode, String formattedPrice) {
        products.put(productId, new ProductDetails(productId,
                new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, currencyCode)));
    }

    public static synchronized void addPurchase(String productId, String purchaseToken, String orderId, int purchaseState) {
        owned.add(new Purchase(productId, purchaseToken, orderId, purchaseState));
    }

    public static synchronized void reset() {
        products.clear();
        owned.clear();
        consumed.clear();
        paid = false;
    }

    public static synchronized List<Purchase> owned() {
        return new ArrayList<>(owned);
    }

    public static synchronized List<String> consumed() {
        return new ArrayList<>(consumed);
    }

    static synchronized ProductDetails product(String productId) {
        return products.get(productId);
    }

    /**
     * Each call records a PURCHASED purchase with a fresh random token; the order id counts up, so
     * the first is GPA.0001- followed by four random digits.
     */
    static synchronized Purchase buy(String productId) {
        Purchase p = new Purchase(productId, UUID.randomUUID().toString(),
                String.format("GPA.%04d-%04d", ++orders, (int) (Math.random() * 10000)), Purchase.PurchaseState.PURCHASED);
        owned.add(p);
        return p;
    }

    /**
     * Removes only the first owned purchase with this token and records the token; an unknown
     * token changes nothing, and consumeAsync reports ITEM_NOT_OWNED.
     */
    static synchronized boolean consume(String purchaseToken) {
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).getPurchaseToken().equals(purchaseToken)) {
                owned.remove(i);
                consumed.add(purchaseToken);
                return true;
            }
        }
        return false;
    }
}
