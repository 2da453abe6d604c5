/*
 * Full-screen ad callback for a movie list. On dismiss or on a failed show it first runs the
 * stored action, then resets ad state. Mode 0 clears the global AdManager fields. Other modes
 * clear the MoviesScreen that owns the click listener and load its next ad.
 */
package ui.adapters;

import adcache.AdManager;

import app.catalog.WatchClickListener;
import app.servers.ActionRunner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

public final class MoviesAdCallback extends FullScreenContentCallback {
    public final int mode;
    /**
     * Its owner must be a MoviesScreen; every branch except mode 0 failure casts it.
     */
    public final WatchClickListener clickTask;
    public final Runnable onDismiss;

    public MoviesAdCallback(WatchClickListener onClickListener, ActionRunner actionRunner, int i11) {
        this.mode = i11;
        this.clickTask = onClickListener;
        this.onDismiss = actionRunner;
    }

    public final void onAdDismissedFullScreenContent() {
        int i11 = this.mode;
        WatchClickListener onClickListener = this.clickTask;
        Runnable runnable = this.onDismiss;
        switch (i11) {
            case 0:
                // The stored action runs first, so the user moves on before any ad bookkeeping.
                runnable.run();
                AdManager.currentAd = null;
                AdManager.isShowing = false;
                ((MyApplication) ((MoviesScreen) onClickListener.owner).context.getApplicationContext()).loadInterstitialAd();
                return;
            default:
                runnable.run();
                MoviesScreen moviesScreen = (MoviesScreen) onClickListener.owner;
                // Clearing the ad and the showing flag lets the adapter show a fresh ad once
                // loadInterstitialAd completes.
                moviesScreen.interstitialAd = null;
                moviesScreen.adShowing = false;
                moviesScreen.loadInterstitialAd();
                return;
        }
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                this.onDismiss.run();
                AdManager.currentAd = null;
                AdManager.isShowing = false;
                return;
            default:
                // Same recovery as a dismissed ad: the action still runs, so a failed ad never
                // blocks the click.
                this.onDismiss.run();
                MoviesScreen moviesScreen = (MoviesScreen) this.clickTask.owner;
                moviesScreen.interstitialAd = null;
                moviesScreen.adShowing = false;
                moviesScreen.loadInterstitialAd();
                return;
        }
    }
}
