package adsupport;

/**
 * The app-wide interstitial slot as the RO episode screen's ad callback (app.drama.DramaAdCallback)
 * sees it: the ad that is on screen and whether it has been shown. Cleared when the ad closes or fails.
 */
public final class AdManager {
    public static volatile Object interstitialAd;
    public static volatile boolean adShown;

    private AdManager() {
    }
}
