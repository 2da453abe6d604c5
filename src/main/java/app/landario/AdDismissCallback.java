/*
 * Reacts to a full-screen ad closing or failing to show by starting the stored intent on the
 * stored activity. When no activity resolves that intent, it falls back to the install prompt from
 * RewardedServerAdapter. The mode value picks the cleanup: mode 0 resets the shared AdState
 * fields, and any other mode either clears the owning adapter's ad or posts a separate UI task.
 */
package app.landario;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.dialog.BaseActivity;
import app.player.ActivityUiTask;

import ads.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callback that launches the saved intent once the ad is dismissed or fails to
 * show (offering the downloader install prompt when no activity handles it). {@code mode} selects
 * which ad state is reset afterwards.
 */
public final class AdDismissCallback extends FullScreenContentCallback {

    /**
     * 0 selects the AdState path; every other value takes the default branch in both callbacks.
     */
    public final int mode;
    public final RewardedServerAdapter owner;
    public final BaseActivity activity;
    public final Intent intent;

    public AdDismissCallback(RewardedServerAdapter owner, BaseActivity activity, Intent intent, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The launch comes first and the catch only covers ActivityNotFoundException, so any other
        // exception from startActivity skips the cleanup that follows.
        switch (mode) {
            case 0: {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    RewardedServerAdapter.showInstallPrompt(activity);
                }
                AdState.isShowing = false;
                AdState.currentAd = null;
                // Posting UiTask action 0 makes it load the next rewarded ad for owner.adUnitId,
                // after the shared ad state has been cleared.
                activity.runOnUiThread(new UiTask(this, 0, activity));
                return;
            }
            default: {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    RewardedServerAdapter.showInstallPrompt(activity);
                }
                // Other modes skip the AdState reset and hand this callback to ActivityUiTask with
                // code 13 instead.
                activity.runOnUiThread(new ActivityUiTask(this, 13));
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // On failure the cleanup runs before the launch, and no follow-up task is posted, so no
        // new ad load is started from this path.
        switch (mode) {
            case 0: {
                AdState.isShowing = false;
                AdState.currentAd = null;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    RewardedServerAdapter.showInstallPrompt(activity);
                }
                return;
            }
            default: {
                // Clearing the adapter's reference drops the ad that could not be shown.
                owner.rewardedAd = null;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    RewardedServerAdapter.showInstallPrompt(activity);
                }
                return;
            }
        }
    }
}
