/*
 * Ends a full-screen ad by first running the supplied onDismiss task and then resetting the ad
 * state that the mode points at. The action the ad delayed therefore happens before any reload. On
 * dismissal both modes start loading a fresh interstitial: mode 0 goes through MyApplication and
 * other modes through EpisodeAdapter.loadInterstitial. On failure only the non-zero mode reloads.
 */
package app.ui5;

import androidx.appcompat.widget.EpisodeRowClickListener;
import androidx.emoji2.text.ServerActionTask;

import adcontrol.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

/**
 * Runs when a full-screen ad ends. Mode 0 works on the shared AdManager slot. Any other mode works
 * on the interstitial of the EpisodeAdapter reached through adapter.adapter.
 */
public final class DismissAdCallback extends FullScreenContentCallback{
    public final int mode;
    public final EpisodeRowClickListener adapter;
    public final Runnable onDismiss;


    /**
     * adapter.adapter must be an EpisodeAdapter: both dismissal paths and the non-zero failure
     * path cast it, and that cast throws ClassCastException otherwise.
     */
    public DismissAdCallback(EpisodeRowClickListener adapter, ServerActionTask onDismiss, int mode) {
        this.adapter = adapter;
        this.onDismiss = onDismiss;
        this.mode = mode;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                this.onDismiss.run();
                AdManager.ad = null;
                AdManager.adLoading = false;
                ((MyApplication) ((EpisodeAdapter) this.adapter.adapter).context.getApplicationContext()).loadInterstitialAd();
                return;
            default:
                this.onDismiss.run();
                ((EpisodeAdapter) this.adapter.adapter).interstitialAd = null;
                ((EpisodeAdapter) this.adapter.adapter).adLoading = false;
                EpisodeAdapter adp = (EpisodeAdapter) this.adapter.adapter;
                adp.loadInterstitial();
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                this.onDismiss.run();
                // Unlike dismissal, a failed show in mode 0 clears the shared slot without
                // starting a new load.
                AdManager.ad = null;
                AdManager.adLoading = false;
                return;
            default:
                this.onDismiss.run();
                ((EpisodeAdapter) this.adapter.adapter).interstitialAd = null;
                ((EpisodeAdapter) this.adapter.adapter).adLoading = false;
                EpisodeAdapter adp = (EpisodeAdapter) this.adapter.adapter;
                adp.loadInterstitial();
                return;

        }
    }
}
