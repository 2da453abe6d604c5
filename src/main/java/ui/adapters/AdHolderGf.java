/*
 * Full-screen ad callback that opens the stored intent once a rewarded ad is dismissed or fails to
 * show. Mode 0 clears the global AdState. Other modes clear the adapter's own rewardedAd. In both
 * outcomes the user still reaches the target activity. A missing handler for the intent is turned
 * into the install dialog.
 */
package ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import adcache.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.dialog.BaseActivity;
import app.landario.UiTask;
import app.player.ActivityUiTask;

public final class AdHolderGf extends FullScreenContentCallback {
    public final int mode;
    public final RewardedAdLoaderGf adapter;
    public final BaseActivity activity;
    public final Intent intent;

    public AdHolderGf(RewardedAdLoaderGf adapter, BaseActivity activity, Intent intent, int i) {
        this.mode = i; this.adapter = adapter; this.activity = activity; this.intent = intent;
    }

    public void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                // Starts the content before clearing state, so the user is not left waiting for
                // the next step.
                try { activity.startActivity(intent); } catch (ActivityNotFoundException e) { RewardedAdLoaderGf.showInstallDialog(activity); }

                AdState.isShowing = false;
                AdState.currentAd = null;
                // Mode 0 posts UiTask 8, other modes post ActivityUiTask 17, so the follow-up runs
                // on the main thread after the ad closes.
                activity.runOnUiThread(new UiTask(this, 8, activity));
                break;
            default:
                try { activity.startActivity(intent); } catch (ActivityNotFoundException e) { RewardedAdLoaderGf.showInstallDialog(activity); }

                activity.runOnUiThread(new ActivityUiTask(this, 17));
                break;
        }
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                // State is reset before starting the activity, so a later show is not blocked even
                // if startActivity fails.
                AdState.isShowing = false;
                AdState.currentAd = null;
                try { activity.startActivity(intent); } catch (ActivityNotFoundException e) { RewardedAdLoaderGf.showInstallDialog(activity); }
                break;
            default:
                // Dropping the reference means a failed ad is never shown again; a new one must be
                // loaded.
                adapter.rewardedAd = null;
                try { activity.startActivity(intent); } catch (ActivityNotFoundException e) { RewardedAdLoaderGf.showInstallDialog(activity); }
                break;
        }
    }
}
