/*
 * Links billing setup to product lookup in two steps. When the billing connection is ready it
 * fetches the product list from productsUrl through the shared Volley queue, and when that JSON
 * arrives it builds one in-app product entry per id and asks billing for their details, with
 * ProductLoader taking the answer. A failed setup or fetch ends the chain with a log line, and an
 * empty list ends it silently.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import dk.norvofen.airlinemanager4.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Once billing is connected, loads the product ids from the game's server, then asks billing for
 * their details (ProductLoader takes the answer).
 */
public final class ProductHolder implements BillingClientStateListener, Response.Listener<JSONObject> {
    public final MainActivity activity;

    public ProductHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any code other than OK stops here, so the product list is never requested over a failed
        // connection.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e("Billing", "setup failed: " + result.getDebugMessage());
            return;
        }
        NetworkHelper.enqueue(activity, new JsonObjectRequest(Request.Method.GET, activity.productsUrl, null, this,
                error -> Log.e("Billing", "product list failed", error)));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect is only logged; nothing here reconnects.
        Log.w("Billing", "disconnected");
    }

    @Override
    public void onResponse(JSONObject response) {
        // A missing or non-array products value gives null, which the loop guard treats as zero
        // ids; {"products":["a","b"]} builds two INAPP entries.
        JSONArray ids = response.optJSONArray("products");
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(ids.optString(i))
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        if (products.isEmpty()) return;
        activity.billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(), new ProductLoader(this));
    }
}
