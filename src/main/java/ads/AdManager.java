package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The shared interstitial of the FH episode list (androidx.appcompat.widget.EpisodeRowClickListener
 * 11/12 shows it before opening Server_Activity_FH; app.ui7.AdShowCallback clears it when it is
 * dismissed).
 */
public final class AdManager {
    public static InterstitialAd interstitialAd;
    public static boolean adLoaded;

    private AdManager() {
    }
}
