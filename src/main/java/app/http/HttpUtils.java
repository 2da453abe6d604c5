package app.http;

import com.google.android.gms.ads.AdRequest;

/** Static helper R8 placed under this name: a plain ad request (see util.HttpUtils). */
public final class HttpUtils {
    private HttpUtils() {
    }

    public static AdRequest buildAdRequest() {
        return util.HttpUtils.buildAdRequest();
    }

    public static AdRequest newAdRequest() {
        return util.HttpUtils.buildAdRequest();
    }
}
