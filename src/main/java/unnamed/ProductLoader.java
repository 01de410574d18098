package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Takes the product details into the activity's prices (TaskDispatcher 16), then checks for
 * purchases still to be verified, which need those prices.
 */
public final class ProductLoader implements ProductDetailsResponseListener {
    public final ProductHolder holder;

    public ProductLoader(ProductHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        holder.activity.runOnUiThread(() -> {
            new TaskDispatcher(16, this, details).run();
            holder.activity.queryPurchases();
        });
    }
}
