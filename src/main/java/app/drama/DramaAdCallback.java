/*
 * Full-screen ad callback that runs a pending action when an interstitial is closed or fails to
 * show, then clears the ad state so another ad can be shown. Mode 0 works on the static AdManager
 * fields and, after a dismissal, asks MyApplication to load the next ad. Any other mode works on
 * the DramaScreen reached through the WatchClickListener's owner and reloads that adapter's own
 * ad. The action runs before any state is cleared.
 */
package app.drama;

import adsupport.AdManager;
import app.catalog.WatchClickListener;
import app.servers.ActionRunner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

public final class DramaAdCallback extends FullScreenContentCallback {
    public final Runnable callback;
    public final WatchClickListener owner;
    public final int mode;

    public DramaAdCallback(WatchClickListener watchClickListener, ActionRunner actionRunner, int i) {
        this.mode = i;
        this.owner = watchClickListener;
        this.callback = actionRunner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.mode;
        WatchClickListener watchClickListener = this.owner;
        Runnable runnable = this.callback;
        switch (i) {
            case 0:
                runnable.run();
                AdManager.interstitialAd = null;
                AdManager.adShown = false;
                ((MyApplication) ((DramaScreen) watchClickListener.owner).context.getApplicationContext()).loadInterstitialAd();
                return;
            default:
                runnable.run();
                DramaScreen dramaScreen = (DramaScreen) watchClickListener.owner;
                dramaScreen.interstitialAd = null;
                dramaScreen.adShown = false;
                dramaScreen.loadInterstitialAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.mode;
        Runnable runnable = this.callback;
        switch (i) {
            case 0:
                // When an ad fails to show, mode 0 clears the shared ad but does not request a new
                // one, unlike the dismissal path; the other modes reload just as they do after a
                // dismissal.
                runnable.run();
                AdManager.interstitialAd = null;
                AdManager.adShown = false;
                return;
            default:
                runnable.run();
                DramaScreen dramaScreen = (DramaScreen) this.owner.owner;
                dramaScreen.interstitialAd = null;
                dramaScreen.adShown = false;
                dramaScreen.loadInterstitialAd();
                return;
        }
    }
}
