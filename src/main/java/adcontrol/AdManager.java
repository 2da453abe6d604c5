package adcontrol;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The interstitial shared by the episode lists before a servers screen: the loaded ad and whether a load is under way. */
public class AdManager {
    public static InterstitialAd ad;
    public static boolean adLoading;
    /** The eisk (SV) list's interstitial, under the names app.landario.EiskAdCallback uses. */
    public static InterstitialAd interstitialAd;
    public static boolean adReady;
}
