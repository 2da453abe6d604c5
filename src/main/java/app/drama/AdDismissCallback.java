/*
 * Handles the end of a full-screen ad by launching the stored intent. If no activity can handle
 * the intent, it shows the shared download dialog instead. Both callbacks launch the intent in
 * every mode, so the user reaches the target whether the ad was dismissed or failed to show. The
 * mode value picks the extra work: mode 0 resets the shared ad state in AdState, while any other
 * mode posts a UI task after dismissal or drops the adapter's rewarded ad after a failure.
 */
package app.drama;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.common.AdState;
import app.detail.DispatchTask;
import app.dialog.BaseActivity;
import app.player.ActivityUiTask;

public final class AdDismissCallback extends FullScreenContentCallback {

    public final ServerAdapter adapter;
    public final BaseActivity activity;
    public final Intent intent;
    /**
     * Only 0 is tested; every other value takes the default branch in both callbacks.
     */
    public final int mode;

    public AdDismissCallback(ServerAdapter adapter, BaseActivity activity,
                             Intent intent, int mode) {
        this.adapter = adapter;
        this.activity = activity;
        this.intent = intent;
        this.mode = mode;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (mode) {

            case 0:

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerAdapter.showDownloadDialog(activity);
                }

                // Shared ad state is reset only in mode 0, and here only after the launch attempt,
                // so it is cleared even when the dialog was shown instead.
                AdState.isShowingAd = false;
                AdState.currentAd = null;

                // The follow-up task runs on the UI thread, queued after the intent launch and the
                // state reset.
                activity.runOnUiThread(new DispatchTask(this, 23, activity));

                break;

            default:

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerAdapter.showDownloadDialog(activity);
                }

                activity.runOnUiThread(new ActivityUiTask(this, 2));

                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        switch (mode) {

            case 0:

                // On failure the state is reset before the launch attempt, the reverse of the
                // dismissal order.
                AdState.isShowingAd = false;
                AdState.currentAd = null;

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerAdapter.showDownloadDialog(activity);
                }

                break;

            default:

                // This is the only path here that touches the adapter, so its rewarded ad stays
                // set after a normal dismissal.
                adapter.rewardedAd = null;

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ServerAdapter.showDownloadDialog(activity);
                }

                break;
        }
    }
}
