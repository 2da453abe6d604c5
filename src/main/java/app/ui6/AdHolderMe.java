/*
 * Reacts to a full-screen ad closing or failing to show by still starting the intent the ad was
 * shown in front of, so the user's action goes ahead either way. The mode picks the bookkeeping.
 * Mode 0 clears the shared AdState flags. Any other mode, on failure only, drops the owning
 * RewardedAdLoaderMe's rewardedAd. In both modes, an ActivityNotFoundException falls back to
 * RewardedAdLoaderMe.showInstallDialog instead of crashing.
 */
package app.ui6;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.common.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.dialog.BaseActivity;
import app.extractor2.TaskRunnable;
import app.player.ActivityUiTask;

public final class AdHolderMe extends FullScreenContentCallback {
    public final int mode;
    public final RewardedAdLoaderMe adapter;
    public final BaseActivity activity;
    public final Intent intent;

    public AdHolderMe(RewardedAdLoaderMe adapter, BaseActivity activity, Intent intent, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    RewardedAdLoaderMe.showInstallDialog(activity);

                }
                // The flags are reset only after the launch attempt, so the shared state stops
                // reporting an ad on screen once the user has moved on.
                AdState.isShowingAd = false;
                AdState.currentAd = null;
                // This is queued on the UI thread rather than run inline, and the AdState flags
                // above are already cleared by the time it runs.
                activity.runOnUiThread(new TaskRunnable(this, 3,activity));
                break;
            default:
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    RewardedAdLoaderMe.showInstallDialog(activity);
                }
                // Unlike mode 0, dismissal here leaves AdState untouched and keeps
                // adapter.rewardedAd; only the follow-up task differs.
                activity.runOnUiThread(new ActivityUiTask(this,4));
                break;
        } }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                AdState.isShowingAd = false;
                AdState.currentAd = null;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    RewardedAdLoaderMe.showInstallDialog(activity);
                }
                break;
            default:
                // The adapter's reference to the ad that failed to show is cleared before the
                // intent is still started below.
                adapter.rewardedAd = null;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    RewardedAdLoaderMe.showInstallDialog(activity);
                }
                break;
        } }
}
