/*
 * Handles the end of a rewarded ad shown for a ServerAdapter by opening the stored Intent, whether
 * the ad was dismissed or failed to show, and falls back to the download dialog when no app
 * handles the Intent. The mode decides which ad state is cleared: 0 means the shared AdState ad
 * was used and 1 means the adapter's own. After a dismissal, follow-up work is posted to the UI
 * thread.
 */
package app.servers;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.ads.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.callbacks.DispatchRunnable;
import app.dialog.BaseActivity;
import app.detail.DispatchTask;

public final class AdDismissCallback extends FullScreenContentCallback {

    /**
     * 0 is the shared AdState ad; ActionRunner passes 1 for the adapter's own ad, and any value
     * other than 0 is handled the same way as 1.
     */
    public final int mode;
    public final ServerAdapter owner;
    public final BaseActivity activity;
    public final Intent intent;

    public AdDismissCallback(ServerAdapter adapter, BaseActivity activity, Intent intent, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The target activity is started before any ad state is reset, so the user reaches the
        // content even if a later step throws.
        switch (mode) {
            case 0:
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerAdapter.showDownloadDialog(activity);
                }
                // The shared ad is used up after one showing, so both fields are reset to keep
                // ActionRunner from showing it again.
                AdState.ready = false;
                AdState.rewardedAd = null;
                // Posting to the UI thread keeps this follow-up out of the ad callback's own call.
                activity.runOnUiThread(new DispatchTask(this, 7, activity));
                return;
            default:
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerAdapter.showDownloadDialog(activity);
                }
                // The adapter's own ad is not nulled in this method; that is left to the posted
                // DispatchRunnable.
                activity.runOnUiThread(new DispatchRunnable(this, 28));
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is treated like a skipped ad: the state is cleared first, then the Intent
        // is still opened.
        switch (mode) {
            case 0:
                AdState.ready = false;
                AdState.rewardedAd = null;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerAdapter.showDownloadDialog(activity);
                }
                return;
            default:
                // Dropping the adapter's ad means the next tap in ActionRunner opens the Intent
                // directly unless a new ad has been loaded.
                owner.rewardedAd = null;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerAdapter.showDownloadDialog(activity);
                }
                return;
        }
    }
}
