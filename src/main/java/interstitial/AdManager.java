package interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The shared interstitial of the CM episode list (androidx.appcompat.widget.EpisodeRowClickListener
 * 7/8 shows it before opening Server_Activity_CM; app.ui.adapter.AdDismissCallback clears it when
 * dismissed).
 */
public final class AdManager {
    public static InterstitialAd interstitialAd;
    public static boolean adShowing;

    private AdManager() {
    }
}
