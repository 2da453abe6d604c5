/*
 * Interstitial callback for episode clicks. It runs onDone first, so the pending action proceeds
 * whether the ad closes or fails to show, and then resets ad state. Kind 0 resets the static
 * AdManager fields. Other kinds reset the EpisodeAdapter that owns the WatchClickListener and call
 * its loadInterstitialAd.
 */
package app.ui.media;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

import interstitial.AdManager;
import app.catalog.WatchClickListener;
import app.servers.ActionRunner;

public final class SeedsAdCallback extends FullScreenContentCallback {
    public final WatchClickListener host;
    public final Runnable onDone;
    public final int kind;

    public SeedsAdCallback(WatchClickListener host, ActionRunner onDone, int kind) {
        this.kind = kind;
        this.host = host;
        this.onDone = onDone;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                this.onDone.run();
                AdManager.interstitialAd = null;
                AdManager.adShowing = false;
                ((MyApplication) ((EpisodeAdapter) this.host.owner).context.getApplicationContext()).reloadAds();
                return;
            default: {
                this.onDone.run();
                EpisodeAdapter adapter = (EpisodeAdapter) this.host.owner;
                adapter.interstitialAd = null;
                adapter.adShowing = false;
                adapter.loadInterstitialAd();
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                this.onDone.run();
                AdManager.interstitialAd = null;
                AdManager.adShowing = false;
                return;
            default: {
                this.onDone.run();
                EpisodeAdapter adapter = (EpisodeAdapter) this.host.owner;
                adapter.interstitialAd = null;
                // Other kinds reload on failure as well as on dismissal, so a failed ad is
                // replaced the same way a shown one is.
                adapter.adShowing = false;
                adapter.loadInterstitialAd();
                return;
            }
        }
    }
}
