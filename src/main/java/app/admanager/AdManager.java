package app.admanager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The app-wide preloaded interstitial as the FS episode rows
 * (androidx.appcompat.widget.EpisodeRowClickListener 15) and app.ads.FullScreenAdCallback read it:
 * the ad ready to show, and whether one is showing now.
 */
public final class AdManager {
    public static InterstitialAd currentAd;
    public static boolean isShowingAd;

    private AdManager() {
    }
}
