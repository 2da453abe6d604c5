/*
 * Resets an interstitial after it closes or fails to show, always running the callback first so
 * the action behind the ad goes ahead. On dismissal both kinds start a new load: kind 0 through
 * MyApplication, any other kind through the adapter. On a failure to show, kind 0 only clears
 * AdState without reloading, while the other kind reloads.
 */
package app.episodes;

import androidx.emoji2.text.ServerActionTask;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

import app.ads.AdState;

/**
 * Handles the end of a full-screen interstitial. kind chooses which ad slot is reset. owner.adapter must
 * be an EpisodeAdapter in both branches.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0 clears the shared interstitial in AdManager, otherwise the adapter's own one
    public final int kind;
    /**
     * The action the ad was gating, run before any ad state is cleared.
     */
    public final Runnable callback;
    public final androidx.appcompat.widget.EpisodeRowClickListener owner;

    public FullScreenAdCallback(androidx.appcompat.widget.EpisodeRowClickListener ownerHolder, ServerActionTask runnable, int i) {
        this.kind = i;
        this.owner = ownerHolder;
        this.callback = runnable;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                this.callback.run();
                AdState.interstitialAd = null;
                AdState.adLoaded = false;
                ((MyApplication) ((EpisodeAdapter) this.owner.adapter).context.getApplicationContext()).loadInterstitialAd();
                return;
            default:
                this.callback.run();
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.owner.adapter;
                episodeAdapter.interstitialAd = null;
                episodeAdapter.adLoaded = false;
                // A new load starts only if the adapter's adUnitId is set and not empty.
                episodeAdapter.loadInterstitialAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                this.callback.run();
                AdState.interstitialAd = null;
                AdState.adLoaded = false;
                // No reload here, so AdState stays empty until some other code loads an
                // interstitial.
                return;
            default:
                this.callback.run();
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.owner.adapter;
                episodeAdapter.interstitialAd = null;
                episodeAdapter.adLoaded = false;
                episodeAdapter.loadInterstitialAd();
                return;
        }
    }
}
