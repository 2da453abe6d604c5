package app.ui.adapters3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.callbacks.DispatchRunnable;

/**
 * The rewarded ad's full-screen callback of ServerListAdapter's rows: once the ad is dismissed the
 * adapter's ad is dropped and the next one is loaded (DispatchRunnable 9), as the other server
 * adapters' ad callbacks do.
 */
public final class SourceAdCallback extends FullScreenContentCallback {
    public final ServerListAdapter owner;
    public final Activity activity;

    public SourceAdCallback(ServerListAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.rewardedAd = null;
        activity.runOnUiThread(new DispatchRunnable(this, 9));
    }
}
