// Stand-in for Google Mobile Ads' RewardedAdLoadCallback; onAdLoaded takes Object as the app's subclass overrides it that way.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(Object rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
