package adstate;

/**
 * The app-wide rewarded-ad slot as the SO server adapter's ad holder (ui.media.AdHolderUe) sees
 * it: the ad on screen and whether one is showing. Cleared when the ad closes or fails.
 */
public final class AdState {
    public static volatile boolean showing;
    public static volatile Object ad;

    private AdState() {
    }
}
