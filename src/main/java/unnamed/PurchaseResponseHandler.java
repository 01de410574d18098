/*
 * Handles the server's JSON reply to a purchase check. On an "ok" success it consumes the purchase
 * through the activity's billing client, posts a task with the captured key to the game WebView
 * and, when a price is known for the extra value, logs that price to analytics. A "false" reply
 * saying the purchase is already added only consumes it, and any other reply is logged as a
 * failure.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.webkit.WebView;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.volley.Response;

import dk.norvofen.airlinemanager4.MainActivity;

import java.util.HashMap;

import org.json.JSONObject;

// Shared callback holder; each implemented interface interprets the four captured values differently.
public final class PurchaseResponseHandler implements Response.Listener
{
    /**
     * onResponse reads these as the MainActivity, the Purchase, the string handed to the WebView
     * task, and the string used as the price key and passed to logResponseFailure.
     */
    public final Object context;
    public final Object payload;
    public final Object key;
    public final Object extra;

    public PurchaseResponseHandler(MainActivity context, long time, Purchase purchase, String skuId, String pricingKey) {
        this.context = context;
        this.payload = purchase;
        this.key = skuId;
        this.extra = pricingKey;
    }

    @Override
    public void onResponse(Object response) {
        MainActivity activity = (MainActivity) context;
        Purchase purchase = (Purchase) payload;
        String purchaseName = (String) key;
        String skuId = (String) extra;
        JSONObject jsonObject = (JSONObject) response;
        HashMap prices = activity.productPrices;

        System.currentTimeMillis();
        String string = jsonObject.optString("success", "");
        String string2 = jsonObject.optString("desc", "");
        if ("ok".equals(string)) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeListener consumeListener = new ConsumeListener(12);
            activity.billingClient.consumeAsync(consumeParams, consumeListener);
            // Consumption is already requested before this block. An exception here, such as a
            // price string that Double.parseDouble rejects, is dropped without undoing it.
            try {
                WebView bridge = (WebView) GameFragment.instanceRef.get();
                if (bridge != null) {
                    bridge.post(new WebViewTask(purchaseName, 1));
                }
                if (!prices.isEmpty()) {
                    String str = (String) prices.get(skuId);
                    if (str != null && !str.isEmpty()) {
                        double price = Double.parseDouble(str);
                        PurchaseTracking.logPurchase(activity.analytics, price, purchase);
                    }
                }
                return;
            } catch (Exception e) {
                return;
            }
        }

        // Only the exact pair of success "false" and desc "Purchase already added" falls through.
        // A "false" with any other desc, or a missing success field read as "", is logged.
        if (!"false".equals(string) || !"Purchase already added".equals(string2)) {
            activity.logResponseFailure(skuId, jsonObject.toString());
            return;
        }
        ConsumeParams duplicateConsumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeListener duplicateListener = new ConsumeListener(12);
        activity.billingClient.consumeAsync(duplicateConsumeParams, duplicateListener);
    }

    public PurchaseResponseHandler(Object context, Object payload, Object key, Object extra) {
        this.context = context;
        this.payload = payload;
        this.key = key;
        this.extra = extra;
    }

}
