// Stand-in for AppLovin MAX (not served here): a reward granted for a watched ad.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
