/*
 * Starts a pending intent once a full-screen ad is closed or fails to show. When no activity
 * handles the intent, it falls back to LinkAdapter's install dialog. callbackType 0 clears the
 * shared AdState fields; any other value works on the LinkAdapter's rewarded ad. On dismissal the
 * intent is started first and a follow-up task is then posted to the UI thread. On failure the ad
 * state is cleared before the intent is started, and nothing is posted.
 */
package app.ui7;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import ads.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.dialog.BaseActivity;

import app.callbacks.DispatchRunnable;

import app.embed.DispatchTask;

/**
 * Starts the given intent once the ad is closed or fails to show.
 *
 * Type 0 also resets the shared AdState; any other type clears the adapter's
 * rewarded ad when showing fails.
 */
public final class IntentAdCallback extends FullScreenContentCallback {

    /**
     * 0 selects the AdState branch; any other value selects the adapter branch.
     */
    public final int callbackType;
    public final LinkAdapter adapter;
    public final BaseActivity activity;
    public final Intent intent;

    public IntentAdCallback(LinkAdapter adapter, BaseActivity activity,
            Intent intent, int callbackType) {
        this.callbackType = callbackType;
        this.adapter = adapter;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (callbackType) {

            case 0:
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LinkAdapter.showInstallDialog(activity);
                }
                // Cleared after the launch attempt, whether or not it succeeded, so the old ad is
                // no longer treated as loaded.
                AdState.adLoaded = false;
                AdState.currentAd = null;
                // DispatchTask gets this callback and the activity; what it does is defined there.
                activity.runOnUiThread(new DispatchTask(this, 10, activity));
                break;

            default: {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LinkAdapter.showInstallDialog(activity);
                }
                // This branch does not null rewardedAd on dismissal; only the failure path below
                // does that.
                activity.runOnUiThread(new DispatchRunnable(this, 11));
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (callbackType) {

            // Here the state is cleared before launching, the reverse of the dismissal order.
            case 0:
                AdState.adLoaded = false;
                AdState.currentAd = null;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LinkAdapter.showInstallDialog(activity);
                }
                break;

            default: {
                adapter.rewardedAd = null;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LinkAdapter.showInstallDialog(activity);
                }
                break;
            }
        }
    }
}
