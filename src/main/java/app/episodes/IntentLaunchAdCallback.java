/*
 * Launches a prepared intent once a full-screen ad has ended, whether it was closed or failed to
 * show. If no activity handles the intent, it falls back to the 1DM install prompt. kind 0 works
 * with the shared AdState interstitial, and any other kind with the owner's rewardedAd. After a
 * dismissal, a follow-up task is posted to the UI thread: DispatchTask kind 18 for kind 0,
 * DispatchRunnable kind 14 otherwise.
 */
package app.episodes;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.ads.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.callbacks.DispatchRunnable;
import app.dialog.BaseActivity;
import app.embed.DispatchTask;

public final class IntentLaunchAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final BaseActivity activity;
    public final Intent intent;
    public final ServerAdapter owner;

    public IntentLaunchAdCallback(ServerAdapter serverAdapter, BaseActivity baseActivity, Intent intent2, int i) {
        this.kind = i;
        this.owner = serverAdapter;
        this.activity = baseActivity;
        this.intent = intent2;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                try {
                    this.activity.startActivity(this.intent);
                } catch (ActivityNotFoundException unused) {
                    ServerAdapter.showInstallDialog(this.activity);
                }
                // On dismissal the shared ad state is cleared after the launch; on a failure to
                // show it is cleared before.
                AdState.adLoaded = false;
                AdState.interstitialAd = null;
                // DispatchTask receives this callback and the activity.
                this.activity.runOnUiThread(new DispatchTask(this, 18, this.activity));
                return;
            default:
                try {
                    this.activity.startActivity(this.intent);
                } catch (ActivityNotFoundException unused2) {
                    ServerAdapter.showInstallDialog(this.activity);
                }
                this.activity.runOnUiThread(new DispatchRunnable(this, 14));
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                AdState.adLoaded = false;
                AdState.interstitialAd = null;
                try {
                    this.activity.startActivity(this.intent);
                } catch (ActivityNotFoundException unused) {
                    ServerAdapter.showInstallDialog(this.activity);
                }
                return;
            default:
                // On a failure to show, the rewarded ad is dropped before the launch.
                this.owner.rewardedAd = null;
                try {
                    this.activity.startActivity(this.intent);
                } catch (ActivityNotFoundException unused2) {
                    ServerAdapter.showInstallDialog(this.activity);
                }
                return;
        }
    }
}
