/*
 * A full-screen ad callback that starts a prepared intent once the ad is closed or fails to show.
 * When no app handles the intent, it shows the download dialog instead. Mode 0 tracks an
 * interstitial through the static AdState, while other modes belong to a rewarded ad held by the
 * ServerListAdapter. After a dismissal, each mode posts its own follow-up task to the UI thread.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.callbacks.DispatchRunnable;
import app.dialog.BaseActivity;
import app.embed.DispatchTask;
import adstate.AdState;

public final class IntentAdCallback extends FullScreenContentCallback {
    public final ServerListAdapter owner;
    public final BaseActivity activity;
    public final Intent intent;
    public final int mode;

    public IntentAdCallback(ServerListAdapter adapter, BaseActivity baseActivity, Intent i, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.activity = baseActivity;
        this.intent = i;

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BaseActivity activity;
        Intent intent;
        switch (mode) {
            case 0:
                intent = this.intent;
                activity = this.activity;

                try {
                    // ActivityNotFoundException means no installed app handles the intent, so the
                    // static showDownloadDialog is shown instead.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerListAdapter.showDownloadDialog(activity);
                }
                // On dismissal AdState is cleared after the launch attempt; on failure it is
                // cleared before. Either way it ends with showing false and ad null.
                AdState.showing = false;
                AdState.ad = null;
                // Posted to the UI thread only after AdState is reset, carrying this callback, the
                // activity and the selector 27.
                activity.runOnUiThread(new DispatchTask(this, 27, activity));

                break;
            default:
                activity = this.activity;
                intent = this.intent;

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerListAdapter.showDownloadDialog(activity);
                }
                // On dismissal this mode leaves owner.rewardedAd untouched and only posts a
                // DispatchRunnable with the selector 16.
                activity.runOnUiThread(new DispatchRunnable(this, 16));
                break;

        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BaseActivity activity;
        Intent intent;
        switch (mode) {
            case 0:
                AdState.showing = false;
                AdState.ad = null;
                activity = this.activity;
                intent = this.intent;

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerListAdapter.showDownloadDialog(activity);
                }
                break;
            default:
                // The failed ad is released from the adapter before the intent is started.
                owner.rewardedAd = null;
                activity = this.activity;
                intent = this.intent;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerListAdapter.showDownloadDialog(activity);
                }
                break;

        }
    }
}
