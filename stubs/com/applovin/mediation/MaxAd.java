// Stand-in for AppLovin MAX (not served here): an ad as seen by listeners.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
