package app.ui7;

import androidx.emoji2.text.ServerActionTask;

import ads.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

/**
 * Interstitial callback for the episode list.
 *
 * Type 0 clears the shared AdManager state and asks the application to load a new
 * interstitial. Any other type clears the EpisodeAdapter's own ad and reloads it.
 */
public final class AdShowCallback extends FullScreenContentCallback {

    /**
     * Type 0 works on the static AdManager fields; every other value works on the EpisodeAdapter
     * held in owner.adapter.
     */
    public final int callbackType;
    public final androidx.appcompat.widget.EpisodeRowClickListener owner;
    public final Runnable onDismiss;

    public AdShowCallback(androidx.appcompat.widget.EpisodeRowClickListener owner, ServerActionTask onDismiss, int callbackType) {
        this.callbackType = callbackType;
        this.owner = owner;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (callbackType) {

            case 0:
                // The dismiss action runs first in every branch, before any ad field is reset.
                onDismiss.run();
                // Both fields are cleared together, so nothing reads the old ad as loaded before
                // the reload finishes.
                AdManager.interstitialAd = null;
                AdManager.adLoaded = false;
                ((MyApplication) ((EpisodeAdapter) owner.adapter).context
                        .getApplicationContext())
                        .loadInterstitialAd();
                break;

            default: {
                onDismiss.run();
                EpisodeAdapter adapter = (EpisodeAdapter) owner.adapter;
                adapter.interstitialAd = null;
                adapter.adLoaded = false;
                adapter.loadInterstitialAd();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (callbackType) {

            // A failed show in type 0 clears the shared state but requests no new interstitial;
            // only the adapter branch reloads.
            case 0:
                onDismiss.run();
                AdManager.interstitialAd = null;
                AdManager.adLoaded = false;
                break;

            default: {
                onDismiss.run();
                EpisodeAdapter adapter = (EpisodeAdapter) owner.adapter;
                adapter.interstitialAd = null;
                adapter.adLoaded = false;
                adapter.loadInterstitialAd();
                break;
            }
        }
    }
}
