package app.ui.adapter;

import interstitial.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

/**
 * Runs the given callback first, then clears the interstitial state once a full-screen ad closes
 * or fails to show.
 */
public final class AdDismissCallback extends FullScreenContentCallback {

    public final int mode;          // 0 = shared ad state, otherwise the adapter's own ad
    public final androidx.appcompat.widget.EpisodeRowClickListener owner;      // its adapter is the EpisodeAdapter
    public final Runnable callback; // callback to run once the ad is gone

    public AdDismissCallback(androidx.appcompat.widget.EpisodeRowClickListener owner, androidx.emoji2.text.ServerActionTask callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Mode 0 resets the shared AdManager fields and asks the application for the next ad. Any
        // other mode resets and reloads the adapter's own ad. owner.adapter must hold an EpisodeAdapter,
        // or the cast throws ClassCastException.
        if (mode == 0) {
            callback.run();
            AdManager.interstitialAd = null;
            AdManager.adShowing = false;
            ((MyApplication) ((EpisodeAdapter) owner.adapter).context.getApplicationContext())
                    .loadInterstitialAd();
        } else {
            callback.run();
            EpisodeAdapter ctx = (EpisodeAdapter) owner.adapter;

            ctx.interstitialAd = null;
            ctx.adShowing = false;
            ctx.loadInterstitialAd();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // On a failed show, mode 0 clears the shared state but requests no new ad.
        if (mode == 0) {
            callback.run();
            AdManager.interstitialAd = null;
            AdManager.adShowing = false;
        } else {
            callback.run();
            EpisodeAdapter ctx = (EpisodeAdapter) owner.adapter;

            ctx.interstitialAd = null;
            ctx.adShowing = false;
            ctx.loadInterstitialAd();
        }
    }

}
