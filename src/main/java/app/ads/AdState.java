package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import fetchers.HostFetcher;

/**
 * Static state that R8 gathered under one name: the rewarded ad loaded ahead for the episode lists
 * (ready / rewardedAd, and the one preloaded by the player screens), the episode screens'
 * interstitial (adLoaded / interstitialAd), and the page fetch the RO link resolver starts.
 */
public final class AdState {
    public static boolean ready;
    public static RewardedAd rewardedAd;
    public static boolean preloaded;
    public static RewardedAd preloadedAd;
    public static boolean adLoaded;
    public static InterstitialAd interstitialAd;
    public static boolean adLoading;

    private AdState() {
    }

    /** Fetches url (with itself as Referer) and hands the page to callback. */
    public static void load(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
