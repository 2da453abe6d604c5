/*
 * Routes full-screen interstitial events back to whichever screen or adapter requested the ad.
 * Each handler casts the stored load callback to InterstitialLoadCallback, casts its target to the
 * class that the mode selects, and then resets that target's ad reference and status flag.
 * Dismissal and failure to show also call the target's load method, so a new ad is requested,
 * while the showed event only resets the target and loads nothing. Mode 1 has no effect in any
 * handler, and any mode outside 0 to 10, negatives included, takes the MoviesScreen branch.
 */
package app.ui.adapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.InterstitialLoadCallback;

/**
 * Both fields are final, so one instance serves one target for its whole life: the mode and
 * callback given at construction decide the branch taken by every event.
 */
public final class AdCallbackDispatcher extends FullScreenContentCallback {

    /**
     * 0 is this package's EpisodeAdapter, 1 AdapterScreen, 2 VideosScreen, 3 SeriesScreen, 4
     * AdLoaderHost, 5 app.episodes.EpisodeAdapter, 6 app.servers.EpisodeAdapter, 7 DramaScreen, 8
     * AnimeScreen, 9 app.ui.media.EpisodeAdapter, 10 EiskScreen. Any other value means MoviesScreen.
     */
    public final int mode; // selects the screen type held by the load callback
    /**
     * Must be an InterstitialLoadCallback whose target holds an object of the class that mode
     * selects. Otherwise every handler except the one for mode 1 throws ClassCastException.
     */
    public final InterstitialAdLoadCallback callback;

    public AdCallbackDispatcher(InterstitialAdLoadCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissal clears the finished ad and its flag, then asks the target for the next ad. For
        // example, mode 4 nulls AdLoaderHost.interstitialAd, sets isShowing to false and calls
        // loadAd().
        switch(mode) {
            // Mode 0 is the EpisodeAdapter in this package. The reference and adShowing are
            // cleared before loadInterstitialAd runs, so the adapter holds no stale ad while the
            // new request is pending.
            case 0: EpisodeAdapter ctx1 = (EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx1.interstitialAd = null;
                ctx1.adShowing = false;
                ctx1.loadInterstitialAd();
                break;
            // Mode 1 (DS): no DS episode list holds an interstitial and no caller loads kind 3.
            case 1:
                break;
            // Modes 2 and 3 use the different EpisodeAdapter classes in app.ui7 and app.episodes.
            // In both of them the flag reset is adLoaded rather than adShowing.
            case 2: app.ui7.EpisodeAdapter ctx3 = (app.ui7.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx3.interstitialAd = null;
                ctx3.adLoaded = false;
                ctx3.loadInterstitialAd();
                break;
            case 3: app.episodes.EpisodeAdapter ctx4 = (app.episodes.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx4.interstitialAd = null;
                ctx4.adLoaded = false;
                ctx4.loadInterstitialAd();
                break;
            case 4: app.ads.AdLoaderHost ctx5 = (app.ads.AdLoaderHost)((InterstitialLoadCallback)callback).target;
                ctx5.interstitialAd = null;
                ctx5.isShowing = false;
                ctx5.loadAd();
                break;
            // Modes 5 and 6 reset adLoading, and each calls its own loader, loadInterstitial() or
            // loadAd(), because the method names differ between these classes.
            case 5: app.ui5.EpisodeAdapter ctx6 = (app.ui5.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx6.interstitialAd = null;
                ctx6.adLoading = false;
                ctx6.loadInterstitial();
                break;
            case 6: app.servers.EpisodeAdapter ctx7 = (app.servers.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx7.interstitialAd = null;
                ctx7.adLoading = false;
                ctx7.loadAd();
                break;
            case 7: app.drama.DramaScreen ctx8 = (app.drama.DramaScreen)((InterstitialLoadCallback)callback).target;
                ctx8.interstitialAd = null;
                ctx8.adShown = false;
                ctx8.loadInterstitialAd();
                break;
            case 8: app.ui6.AnimeScreen ctx9 = (app.ui6.AnimeScreen)((InterstitialLoadCallback)callback).target;
                ctx9.interstitialAd = null;
                ctx9.adShowing = false;
                ctx9.loadInterstitialAd();
                break;
            case 9: app.ui.media.EpisodeAdapter ctx10 = (app.ui.media.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx10.interstitialAd = null;
                ctx10.adShowing = false;
                ctx10.loadInterstitialAd();
                break;
            case 10: app.landario.EiskScreen ctx11 = (app.landario.EiskScreen)((InterstitialLoadCallback)callback).target;
                ctx11.interstitialAd = null;
                ctx11.adReady = false;
                ctx11.loadAd();
                break;
            // Catches every unmatched mode, so a mode value that no case lists still casts the
            // target to MoviesScreen.
            default: ui.adapters.MoviesScreen ctx12 = (ui.adapters.MoviesScreen)((InterstitialLoadCallback)callback).target;
                ctx12.interstitialAd = null;
                ctx12.adShowing = false;
                ctx12.loadInterstitialAd();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure to show gets the same treatment as dismissal: reset, then reload. The AdError
        // argument is never read, so every failure reason takes the same path.
        switch(mode) {
            case 0: EpisodeAdapter ctx1 = (EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx1.interstitialAd = null;
                ctx1.adShowing = false;
                ctx1.loadInterstitialAd();
                break;
            // Mode 1 (DS): no DS episode list holds an interstitial and no caller loads kind 3.
            case 1:
                break;
            case 2: app.ui7.EpisodeAdapter ctx3 = (app.ui7.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx3.interstitialAd = null;
                ctx3.adLoaded = false;
                ctx3.loadInterstitialAd();
                break;
            case 3: app.episodes.EpisodeAdapter ctx4 = (app.episodes.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx4.interstitialAd = null;
                ctx4.adLoaded = false;
                ctx4.loadInterstitialAd();
                break;
            case 4: app.ads.AdLoaderHost ctx5 = (app.ads.AdLoaderHost)((InterstitialLoadCallback)callback).target;
                ctx5.interstitialAd = null;
                ctx5.isShowing = false;
                ctx5.loadAd();
                break;
            case 5: app.ui5.EpisodeAdapter ctx6 = (app.ui5.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx6.interstitialAd = null;
                ctx6.adLoading = false;
                ctx6.loadInterstitial();
                break;
            case 6: app.servers.EpisodeAdapter ctx7 = (app.servers.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx7.interstitialAd = null;
                ctx7.adLoading = false;
                ctx7.loadAd();
                break;
            case 7: app.drama.DramaScreen ctx8 = (app.drama.DramaScreen)((InterstitialLoadCallback)callback).target;
                ctx8.interstitialAd = null;
                ctx8.adShown = false;
                ctx8.loadInterstitialAd();
                break;
            case 8: app.ui6.AnimeScreen ctx9 = (app.ui6.AnimeScreen)((InterstitialLoadCallback)callback).target;
                ctx9.interstitialAd = null;
                ctx9.adShowing = false;
                ctx9.loadInterstitialAd();
                break;
            case 9: app.ui.media.EpisodeAdapter ctx10 = (app.ui.media.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx10.interstitialAd = null;
                ctx10.adShowing = false;
                ctx10.loadInterstitialAd();
                break;
            case 10: app.landario.EiskScreen ctx11 = (app.landario.EiskScreen)((InterstitialLoadCallback)callback).target;
                ctx11.interstitialAd = null;
                ctx11.adReady = false;
                ctx11.loadAd();
                break;
            default: ui.adapters.MoviesScreen ctx12 = (ui.adapters.MoviesScreen)((InterstitialLoadCallback)callback).target;
                ctx12.interstitialAd = null;
                ctx12.adShowing = false;
                ctx12.loadInterstitialAd();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Runs when the ad appears on screen. Each branch drops the target's reference and clears
        // its flag but does not reload. A new ad is only requested later, when the ad is dismissed
        // or fails.
        switch(mode) {
            case 0: EpisodeAdapter ctx1 = (EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                // From this point the adapter holds no ad while the current one is visible. Its
                // next ad comes only from loadInterstitialAd in the dismissal or failure handler.
                ctx1.interstitialAd = null;
                ctx1.adShowing = false;
                break;
            // Mode 1 (DS): no DS episode list holds an interstitial and no caller loads kind 3.
            case 1:
                break;
            case 2: app.ui7.EpisodeAdapter ctx3 = (app.ui7.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx3.interstitialAd = null;
                ctx3.adLoaded = false;
                break;
            case 3: app.episodes.EpisodeAdapter ctx4 = (app.episodes.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx4.interstitialAd = null;
                ctx4.adLoaded = false;
                break;
            case 4: app.ads.AdLoaderHost ctx5 = (app.ads.AdLoaderHost)((InterstitialLoadCallback)callback).target;
                ctx5.interstitialAd = null;
                ctx5.isShowing = false;
                break;
            case 5: app.ui5.EpisodeAdapter ctx6 = (app.ui5.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx6.interstitialAd = null;
                ctx6.adLoading = false;
                break;
            case 6: app.servers.EpisodeAdapter ctx7 = (app.servers.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx7.interstitialAd = null;
                ctx7.adLoading = false;
                break;
            case 7: app.drama.DramaScreen ctx8 = (app.drama.DramaScreen)((InterstitialLoadCallback)callback).target;
                ctx8.interstitialAd = null;
                ctx8.adShown = false;
                break;
            case 8: app.ui6.AnimeScreen ctx9 = (app.ui6.AnimeScreen)((InterstitialLoadCallback)callback).target;
                ctx9.interstitialAd = null;
                ctx9.adShowing = false;
                break;
            case 9: app.ui.media.EpisodeAdapter ctx10 = (app.ui.media.EpisodeAdapter)((InterstitialLoadCallback)callback).target;
                ctx10.interstitialAd = null;
                ctx10.adShowing = false;
                break;
            case 10: app.landario.EiskScreen ctx11 = (app.landario.EiskScreen)((InterstitialLoadCallback)callback).target;
                ctx11.interstitialAd = null;
                ctx11.adReady = false;
                break;
            // The same catch-all as in the other two handlers: any unlisted mode is treated as
            // MoviesScreen.
            default: ui.adapters.MoviesScreen ctx12 = (ui.adapters.MoviesScreen)((InterstitialLoadCallback)callback).target;
                ctx12.interstitialAd = null;
                ctx12.adShowing = false;
                break;
        }
    }
}
