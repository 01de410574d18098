// Stand-in for AppLovin MAX (not served here): a rewarded ad with no viewer;
// close(boolean) plays the part of the person watching.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private static final String REWARD_LABEL = "reward";
    private static final int REWARD_AMOUNT = 1;

    private final String adUnitId;
    private final MaxAd ad;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private boolean ready;
    private boolean showing;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.ad = () -> this.adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public static synchronized void reset() {
        INSTANCES.clear();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds at once without any request and never calls onAdLoadFailed, unlike the real SDK,
     * which loads over the network and can fail.
     */
    public void loadAd() {
        ready = true;
        post(l -> l.onAdLoaded(ad));
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShowing() {
        return showing;
    }

    public void showAd() {
        if (!ready || showing) {
            MaxError error = error(-1, showing ? "Ad is already showing" : "Ad is not ready");
            post(l -> l.onAdDisplayFailed(ad, error));
            return;
        }
        ready = false;
        showing = true;
        post(l -> l.onAdDisplayed(ad));
    }

    /** Ends the ad on screen; a full watch earns the reward before the ad is hidden. */
    public void close(boolean watchedToEnd) {
        if (!showing) {
            return;
        }
        showing = false;
        if (watchedToEnd) {
            MaxReward reward = reward(REWARD_LABEL, REWARD_AMOUNT);
            post(l -> l.onUserRewarded(ad, reward));
        }
        post(l -> l.onAdHidden(ad));
    }

    private void post(Consumer<MaxRewardedAdListener> call) {
        MaxRewardedAdListener l = listener;
        if (l != null) {
            handler.post(() -> call.accept(l));
        }
    }

    private static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }

    private static MaxReward reward(String label, int amount) {
        return new MaxReward() {
            @Override
            public String getLabel() {
                return label;
            }

            @Override
            public int getAmount() {
                return amount;
            }
        };
    }
}
