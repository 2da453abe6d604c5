package app.net;

import com.google.android.gms.ads.AdRequest;

/** The ad request the FO/PM episode and server adapters load their interstitial and rewarded ads with. */
public final class HttpUtils {
    private HttpUtils() {
    }

    public static AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }
}
