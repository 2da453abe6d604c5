/*
 * Handles the end of an interstitial ad. Whether the ad is dismissed or fails to show, it first
 * runs onDone so the pending action happens, then clears ad state. Mode 0 works on the app-wide
 * AdState and, on dismissal only, asks MyApplication to load the next interstitial. Any other mode
 * clears the AnimeScreen's own interstitialAd and adShowing and reloads through
 * AnimeScreen.loadInterstitialAd, after both dismissal and failure.
 */
package app.ui6;

import app.common.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

import app.catalog.WatchClickListener;
import app.servers.ActionRunner;

public final class AnimeAdCallback extends FullScreenContentCallback {
    public final WatchClickListener owner;
    public final Runnable onDone;

    public AnimeAdCallback(WatchClickListener owner, ActionRunner onDone, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.onDone = onDone;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                onDone.run();
                AdState.currentAd = null;
                AdState.isShowingAd = false;
                ((MyApplication) ((AnimeScreen) owner.owner).context.getApplicationContext()).loadInterstitialAd(); // تحميل إعلان جديد
                break;
            default:
                onDone.run();
                // The cast requires owner.owner to be an AnimeScreen; any other owner throws
                // ClassCastException here.
                AnimeScreen adapter = (AnimeScreen) owner.owner;
                adapter.interstitialAd = null;
                adapter.adShowing = false;
                // loadInterstitialAd returns without a request while adUnitId is still null or
                // empty.
                adapter.loadInterstitialAd(); // تحميل إعلان جديد
                break;
        } }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                onDone.run();
                // A mode 0 failure clears the shared state but, unlike dismissal, does not ask
                // MyApplication for a new interstitial.
                AdState.currentAd = null;
                AdState.isShowingAd = false;
                break;
            default:
                onDone.run();
                AnimeScreen adapter = (AnimeScreen) owner.owner;
                adapter.interstitialAd = null;
                adapter.adShowing = false;
                adapter.loadInterstitialAd(); // تحميل إعلان جديد
                break;
        } }
    /**
     * This is set by the constructor: 0 selects the app-wide AdState path, and any other value
     * selects the per-screen AnimeScreen path.
     */
    public final int mode;
}
