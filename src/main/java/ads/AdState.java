package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import fetchers.HostFetcher;

/**
 * The app-wide ad state the CM/FH adapters share (the interstitial shown from an episode or
 * server row, whether one is on screen, the loaded rewarded ad) and the static host-link fetcher
 * some server screens reach under the same name (fetch: the page read by fetchers.HostFetcher).
 */
public final class AdState {
    public static InterstitialAd interstitialAd;
    public static boolean isShowing;
    public static Object currentAd;
    public static boolean adLoaded;

    private AdState() {
    }

    /** An error nobody handled (RxJava's onError hook): given to the thread's uncaught-exception handler. */
    public static void report(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static void fetch(String url, Object callback) {
        HostFetcher.fetchPage(url, url, callback);
    }
}
