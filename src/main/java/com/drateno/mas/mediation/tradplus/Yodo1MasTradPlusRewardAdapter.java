/*
 * Wraps a TradPlus rewarded ad so the mediation base class can load, check and show it.
 * loadRewardAdvert builds a TPReward for the configured ad unit, attaches the shared
 * rewardListener and starts the load. The listener turns each SDK event into the base class
 * callbacks for load, error, open, click, reward earned and close. It also keeps the price field
 * in step: set from the eCPM on load, and reset to 0 on failure or close. Showing checks that the
 * current instance reports ready, so a load must come before a show.
 */
package com.drateno.mas.mediation.tradplus;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;
import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.analytics.model.Yodo1MasAdRequestResultInfo;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.drateno.mas.utils.Yodo1MasAdRequestTrackUtil;

public class Yodo1MasTradPlusRewardAdapter extends Yodo1MasRewardAdapterBase {

    /**
     * Replaced on every load and set to null by destroy; null means no load has started since
     * construction or destroy.
     */
    private TPReward rewardAd;

    public Yodo1MasTradPlusRewardAdapter(AdId adId) {
        super(adId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardAd != null) {
            rewardAd = null;
        }
    }

    @Override
    public boolean isRewardAdLoaded() {
        // Readiness comes from the SDK object, so a load still in flight or one that failed
        // reports false.
        if (rewardAd != null) {
            return rewardAd.isReady();
        }
        return false;
    }

    @Override
    public void loadRewardAdvert(@NonNull Activity activity) {

        super.loadRewardAdvert(activity);

        String adUnitId = this.getAdUnitId();
        // With no ad unit configured nothing is requested, and the status is left as it was.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }

        // A call made while a request is pending is ignored, so only one TPReward load runs at a
        // time.
        if (this.rewardStatus == AdvertStatus.LOADING) {
            return;
        }

        Yodo1MasLog.d(TAG, "method: loadRewardAdvert, loading reward ad...");

        this.rewardStatus = AdvertStatus.LOADING;
        // getAdLoadDuration in the listener callbacks measures from this time, so it must be
        // recorded before loadAd.
        adLoadStartTimeStamp = System.currentTimeMillis();

        // A new instance is built for each load instead of reusing the previous one. The listener
        // is attached before loadAd so no callback is missed.
        rewardAd = new TPReward(activity, adUnitId);
        rewardAd.setAdListener(rewardListener);
        rewardAd.loadAd();
    }

    @Override
    public void showRewardAdvertFromActivity(@NonNull Activity activity) {
        super.showRewardAdvertFromActivity(activity);
        if (this.isRewardAdLoaded()) {
            Yodo1MasLog.d(TAG, "method: showRewardAdvert, show reward ad...");
            // The null second argument passes no extra show parameters; this call is reached only
            // when the ad reports ready.
            rewardAd.showAd(activity, null);
        }
    }

    /**
     * One listener instance serves every TPReward this adapter creates, because each load attaches
     * this same field.
     */
    private final RewardAdListener rewardListener = new RewardAdListener() {

        @Override
        public void onAdLoaded(TPAdInfo tpAdInfo) {

            String log = "method: onAdLoaded, reward: " + getAdUnitId();
            Yodo1MasLog.d(TAG, log);
            
            // The SDK reports eCPM as a string; an unparseable value gives a price of 0 rather
            // than throwing.
            price = Yodo1MasTradPlusUtil.getTradPlusPrice(tpAdInfo.ecpm);

            Yodo1MasAdRequestResultInfo resultInfo = Yodo1MasAdRequestTrackUtil.getYodo1MediationAdRequestResult(Yodo1Mas.AdType.Reward, advertCode, getAdUnitId(), true, getAdLoadDuration(), null, null);
            callbackLoad(resultInfo);
        }

        @Override
        public void onAdFailed(TPAdError tpAdError) {

            String log = "method: onAdFailed, reward: erroCode: \u00e5" + tpAdError.getErrorCode() + ", errorMessage: " + tpAdError.getErrorMsg();
            Yodo1MasLog.d(TAG, log);
            
            // Clearing the price stops a failed load from keeping the value of an earlier fill.
            price = 0;

            // Load failures use code -600202 and playback errors in onAdVideoError use -600201, so
            // the two cases stay distinguishable.
            Yodo1MasError error = new Yodo1MasError(-600202, TAG + ":" + "{" + log + "}");
            Yodo1MasAdRequestResultInfo resultInfo = Yodo1MasAdRequestTrackUtil.getYodo1MediationAdRequestResult(Yodo1Mas.AdType.Reward, advertCode, getAdUnitId(), false, getAdLoadDuration(), tpAdError.getErrorCode() + "", tpAdError.getErrorMsg());
            callbackError(error, tpAdError.getErrorCode(), tpAdError.getErrorMsg(), resultInfo);
        }

        @Override
        public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            String log = "method: onAdVideoError";
            log = log + ", errorCode: " + tpAdError.getErrorCode() + " errorMessage: " + tpAdError.getErrorMsg();
            Yodo1MasLog.d(TAG, log);
            
            price = 0;

            Yodo1MasError error = new Yodo1MasError(-600201, TAG + ":" + "{" + log + "}");
            // Playback errors are reported without request result info. The code is 0 and the
            // message is the whole log text, rather than the SDK's own code and message.
            callbackError(error, 0, log, null);
        }

        @Override
        public void onAdImpression(TPAdInfo tpAdInfo) {
            String log = "method: onAdImpression";
            Yodo1MasLog.d(TAG, log);
            callbackOpen();
        }

        @Override
        public void onAdClicked(TPAdInfo tpAdInfo) {
            String log = "method: onAdClicked";
            Yodo1MasLog.d(TAG, log);
            callbackClick();
        }

        @Override
        public void onAdVideoStart(TPAdInfo tpAdInfo) {

        }

        @Override
        public void onAdVideoEnd(TPAdInfo tpAdInfo) {

        }

        @Override
        public void onAdReward(TPAdInfo tpAdInfo) {
            String log = "method: onAdReward";
            Yodo1MasLog.d(TAG, log);
            callbackEarned();
        }

        @Override
        public void onAdClosed(TPAdInfo tpAdInfo) {

            String log = "method: onAdClosed";
            Yodo1MasLog.d(TAG, log);
            
            // Reset on close so an ad that has been shown no longer carries the price of its fill.
            price = 0;

            callbackClose();
        }
    };
}
