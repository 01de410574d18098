/*
 * The activity's single listener for two SDKs. Purchase updates with an OK code pass each
 * purchased item to verifyPurchase. Rewarded-ad callbacks give the page its reward using the type
 * stored in rewardCount, and reload the ad after it is hidden or fails to show, while a failed
 * load is only logged.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import dk.norvofen.airlinemanager4.MainActivity;

import java.util.List;

/**
 * The activity's listener for billing (a bought product is verified) and for the rewarded ad (the
 * page gets its reward, and the next ad loads once one is closed).
 */
public final class PurchaseAndAdListener implements PurchasesUpdatedListener, MaxRewardedAdListener {
    public final MainActivity activity;

    public PurchaseAndAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, ends here with only a debug line.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.d("Billing", "purchase flow ended: " + result.getResponseCode());
            return;
        }
        for (Purchase purchase : purchases) {
            // Items in any other state, such as pending ones, are skipped; only PURCHASED items
            // are verified.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) activity.verifyPurchase(purchase);
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        GameFragment game = activity.webFragment;
        // rewardCount was set by the page's video request just before showAd; without a game
        // fragment the reward is dropped.
        if (game != null) game.videoReward(activity.rewardCount);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The next ad loads as soon as this one closes, so one can be ready for the following
        // request.
        activity.rewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        activity.rewardedAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("Video", "load failed: " + error.getMessage());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }
}
