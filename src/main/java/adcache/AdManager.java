package adcache;

/**
 * The app-wide interstitial slot as the ZO episode screen's ad callback (ui.adapters.MoviesAdCallback)
 * sees it: the ad that is on screen and whether one is showing. Cleared when the ad closes or fails.
 */
public final class AdManager {
    public static volatile Object currentAd;
    public static volatile boolean isShowing;

    private AdManager() {
    }
}
