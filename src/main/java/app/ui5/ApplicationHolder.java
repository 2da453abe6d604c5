/*
 * Ad callback that starts a prepared Intent once a full-screen ad is closed or fails to show, so
 * the user reaches the target whether or not the ad played. mode selects which ad state is reset:
 * 0 clears the shared AdState slot, and any other value clears the adapter's rewardedAd. A missing
 * target activity is caught and answered with VideoListAdapter's install dialog.
 */
package app.ui5;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.callbacks.DispatchRunnable;
import app.dialog.BaseActivity;
import app.scraper2.TaskRunner;

import adcontrol.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ApplicationHolder extends FullScreenContentCallback {
    public final int mode;
    public final VideoListAdapter adapter;
    public final BaseActivity activity;
    public final Intent intent;

    public ApplicationHolder(VideoListAdapter adapter, BaseActivity activity, Intent intent, int mode) {

        this.adapter = adapter;
        this.activity = activity;
        this.intent = intent;
        this.mode = mode;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // After launching, mode 0 also posts a TaskRunner and other modes post a DispatchRunnable
        // to the UI thread. Both take this callback as their owner.
        switch (this.mode) {
            case 0:
            try {
                this.activity.startActivity(this.intent);
            } catch(ActivityNotFoundException e){
                VideoListAdapter.showInstallDialog(activity);
            }
            // The shared slot is reset after the launch attempt, so it is freed even when the
            // install dialog was shown instead.
            AdState.adLoading = false;
            AdState.ad = null;
            this.activity.runOnUiThread(new TaskRunner( this, 13, this.activity));
            return;
            default:
            try {
                this.activity.startActivity(this.intent);
            } catch(ActivityNotFoundException e){
                VideoListAdapter.showInstallDialog(activity);
            }
            this.activity.runOnUiThread(new DispatchRunnable(this,21));
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show posts nothing extra: it only resets the ad state and starts the Intent, so
        // a failed ad never blocks the user.
        switch (this.mode) {
            case 0:
                AdState.adLoading = false;
                AdState.ad = null;
                try {
                    this.activity.startActivity(this.intent);
                } catch (ActivityNotFoundException e) {
                    VideoListAdapter.showInstallDialog(activity);
                }
                return;
            default:
                adapter.rewardedAd = null;
                try {
                    activity.startActivity(this.intent);
                } catch (ActivityNotFoundException e) {
                    VideoListAdapter.showInstallDialog(activity);
                }
                return;
        }


    }
}
