package adcache;

/**
 * The app-wide rewarded-ad slot as the ZO server adapter's ad holder (ui.adapters.AdHolderGf) sees
 * it: the ad that is on screen and whether one is showing. Cleared when the ad closes or fails.
 */
public final class AdState {
    public static volatile boolean isShowing;
    public static volatile Object currentAd;

    private AdState() {
    }
}
