/*
 * Full-screen ad callback that starts a prepared intent when the ad closes or fails to show, so
 * the user reaches the target screen either way. The kind value picks which ad state is reset:
 * kind 0 clears the static AdState fields, and any other kind clears the owning
 * RewardedAdLoaderUe's rewardedAd. When no activity handles the intent, RewardedAdLoaderUe's
 * shared install dialog is shown instead. After a dismissal a follow-up task is posted to the UI
 * thread.
 */
package app.ui.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import adstate.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.dialog.BaseActivity;
import app.extractor2.TaskRunnable;
import app.player.ActivityUiTask;

public final class AdHolderUe extends FullScreenContentCallback {
    public final RewardedAdLoaderUe adapter;
    public final BaseActivity activity;
    public final Intent intent;
    public final int kind;

    public AdHolderUe(RewardedAdLoaderUe adapter, BaseActivity activity, Intent intent, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Kind 0 resets AdState after the launch attempt and then posts TaskRunnable code 21.
        // Other kinds post ActivityUiTask code 10 and leave rewardedAd untouched on this path.
        switch (this.kind) {
            case 0:
                try {
                    this.activity.startActivity(this.intent);
                } catch (ActivityNotFoundException ignored) {
                    RewardedAdLoaderUe.showInstallDialog(this.activity);
                }
                AdState.showing = false;
                AdState.ad = null;
                this.activity.runOnUiThread(new TaskRunnable(this, 21, this.activity));
                return;
            default:
                try {
                    this.activity.startActivity(this.intent);
                } catch (ActivityNotFoundException ignored) {
                    RewardedAdLoaderUe.showInstallDialog(this.activity);
                }
                this.activity.runOnUiThread(new ActivityUiTask(this, 10));
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                // On failure, kind 0 clears AdState before the launch rather than after it, so the
                // reset has already happened even if startActivity throws something other than
                // ActivityNotFoundException.
                AdState.showing = false;
                AdState.ad = null;
                try {
                    this.activity.startActivity(this.intent);
                } catch (ActivityNotFoundException ignored) {
                    RewardedAdLoaderUe.showInstallDialog(this.activity);
                }
                return;
            default:
                // Drops the failed ad from the adapter; the launch still goes ahead, so a show
                // failure does not stop navigation.
                this.adapter.rewardedAd = null;
                try {
                    this.activity.startActivity(this.intent);
                } catch (ActivityNotFoundException ignored) {
                    RewardedAdLoaderUe.showInstallDialog(this.activity);
                }
                return;
        }
    }
}
