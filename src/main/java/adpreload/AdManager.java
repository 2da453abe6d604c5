package adpreload;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The static preload slot of the FS interstitial (ads.InterstitialLoadCallback kind 12). */
public final class AdManager {
    public static InterstitialAd preloadedAd;
    public static boolean adPreloaded;

    private AdManager() {
    }
}
