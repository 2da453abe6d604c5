/*
 * Reacts to the end of an interstitial ad shown from a WatchClickListener, whether the ad was
 * dismissed or failed to show. In every case it first runs onDone, then clears the ad reference
 * and the ready flag. Kind 0 works on the static AdManager slot, and other kinds work on the
 * EiskScreen that owns the listener, which is also asked to load a fresh ad. Running onDone first
 * lets the pending action go ahead even when the ad never appeared.
 */
package app.landario;

import adcontrol.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

import app.catalog.WatchClickListener;
import app.servers.ActionRunner;

public final class EiskAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final WatchClickListener owner;
    public final Runnable onDone;

    public EiskAdCallback(WatchClickListener watchClickListener, ActionRunner actionRunner, int kind) {
        this.kind = kind;
        this.owner = watchClickListener;
        this.onDone = actionRunner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        WatchClickListener watchClickListener = this.owner;
        Runnable runnable = this.onDone;
        switch (kind) {
            case 0:
                runnable.run();
                AdManager.interstitialAd = null;
                AdManager.adReady = false;
                ((MyApplication) ((EiskScreen) watchClickListener.owner).context.getApplicationContext()).loadInterstitialAd();
                return;
            default:
                runnable.run();
                // Requires the listener's owner to be an EiskScreen; any other owner makes this
                // cast throw.
                EiskScreen eiskScreen = (EiskScreen) watchClickListener.owner;
                eiskScreen.interstitialAd = null;
                eiskScreen.adReady = false;
                eiskScreen.loadAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int kind = this.kind;
        Runnable runnable = this.onDone;
        switch (kind) {
            case 0:
                runnable.run();
                AdManager.interstitialAd = null;
                AdManager.adReady = false;
                return;
            default:
                runnable.run();
                EiskScreen eiskScreen = (EiskScreen) owner.owner;
                eiskScreen.interstitialAd = null;
                eiskScreen.adReady = false;
                eiskScreen.loadAd();
                return;
        }
    }
}
