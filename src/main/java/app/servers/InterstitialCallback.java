/*
 * Reacts to an interstitial being dismissed or failing to show: it runs the deferred onDone action
 * first, then clears the ad state so another ad can be loaded. Mode 0 works on the static AdState
 * fields shared across the app; other modes work on the EpisodeAdapter reached through
 * target.adapter.
 */
package app.servers;

import androidx.emoji2.text.ServerActionTask;

import app.ads.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

public final class InterstitialCallback extends FullScreenContentCallback {

    public final int mode;
    public final androidx.appcompat.widget.EpisodeRowClickListener target;
    /**
     * The ServerActionTask passed to the constructor, kept only as a plain Runnable.
     */
    public final Runnable onDone;

    public InterstitialCallback(androidx.appcompat.widget.EpisodeRowClickListener target, ServerActionTask onDone, int mode) {
        this.mode = mode;
        this.target = target;
        this.onDone = onDone;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                // Shared interstitial: clear it and let the application load the next one
                onDone.run();
                AdState.interstitialAd = null;
                AdState.adLoading = false;
                ((MyApplication) ((EpisodeAdapter) target.adapter).context.getApplicationContext()).loadInterstitialAd();
                break;
            default:
                onDone.run();
                EpisodeAdapter adapter = (EpisodeAdapter) target.adapter;
                adapter.interstitialAd = null;
                adapter.adLoading = false;
                adapter.loadAd();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (mode) {
            case 0:
                // Unlike dismissal, a failed show in mode 0 does not request a new shared ad.
                onDone.run();
                AdState.interstitialAd = null;
                AdState.adLoading = false;
                break;
            default:
                onDone.run();
                EpisodeAdapter adapter = (EpisodeAdapter) target.adapter;
                adapter.interstitialAd = null;
                adapter.adLoading = false;
                // The adapter reloads after a failed show as well as after dismissal.
                adapter.loadAd();
                break;
        }
    }
}
