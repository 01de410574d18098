package unnamed;

import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.tapjoy.TJPlacement;

import dk.norvofen.airlinemanager4.MainActivity;

import org.json.JSONObject;

import java.util.Collections;

/**
 * The page's "Android" object. The page calls it off the main thread, so each call that touches
 * views, the billing client or the ad moves to the main thread.
 */
public final class JsBridge {
    public MainActivity activity;
    public MainActivity host;
    public WebView webView;
    public GameFragment fragment;

    @JavascriptInterface
    public void webviewScroll() {
        webView.post(() -> webView.scrollTo(0, 0));
    }

    /** The page answers androidBackPress(): "1" when it handled the back press itself. */
    @JavascriptInterface
    public void backPressResponse(String result) {
        if (!"1".equals(result)) activity.runOnUiThread(activity::showExitDialog);
    }

    /** The game's own user id, which the offerwall uses. */
    @JavascriptInterface
    public void setAppUserid(String id) {
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                .edit().putString("gameUid", id).apply();
    }

    /** Hands the page the store's formatted prices, keyed by product id. */
    @JavascriptInterface
    public void setProductPrices() {
        activity.runOnUiThread(() -> fragment.runScript("typeof window.setProductPrices === 'function' && window.setProductPrices("
                + new JSONObject(activity.extrasByKey) + ");"));
    }

    @JavascriptInterface
    public void buyProduct(String productId) {
        activity.runOnUiThread(() -> {
            ProductDetails details = (ProductDetails) activity.valuesByKey.get(productId);
            if (details == null || activity.billingClient == null) {
                Log.e("Billing", "No product details for " + productId);
                return;
            }
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                    .build();
            activity.billingClient.launchBillingFlow(activity, params);
        });
    }

    @JavascriptInterface
    public void showOfferwall() {
        activity.runOnUiThread(() -> {
            TJPlacement placement = fragment.placement;
            if (placement != null && placement.isContentReady()) {
                placement.showContent();
            } else {
                Log.e("TAPJOY", "Requested but not ready yet!");
            }
        });
    }

    @JavascriptInterface
    public void watchVideo() {
        watchVideoCap(0);
    }

    /** type 0 is the plain reward video, a higher type a capped reward of that type. */
    @JavascriptInterface
    public void watchVideoCap(int type) {
        activity.runOnUiThread(() -> {
            MaxRewardedAd ad = activity.rewardedAd;
            if (ad != null && ad.isReady()) {
                activity.rewardCount = type;
                ad.showAd();
            } else {
                Log.e("Video", "No video ready");
            }
        });
    }

    @JavascriptInterface
    public void doLogout() {
        activity.runOnUiThread(fragment::logout);
    }

    @JavascriptInterface
    public void loginReturn() {
        activity.runOnUiThread(fragment::logout);
    }
}
