/*
 * Launches the intent it holds once a full-screen ad ends, whether the ad was dismissed or failed
 * to show. A launch with no matching activity falls back to ServerAdapter.showDownloadDialog. Mode
 * 0 resets the static AdState.isShowing and interstitialAd on both outcomes. Other modes clear the
 * owner's rewardedAd, and only on failure. After a dismissal, each mode posts a follow-up runnable
 * to the UI thread.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import ads.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.dialog.BaseActivity;
import app.task.UiTask;
import app.callbacks.DispatchRunnable;

public final class InterstitialAdCallback extends FullScreenContentCallback {
  public final int mode;
  public final ServerAdapter owner;
  public final BaseActivity activity;
  public final Intent intent;

  public InterstitialAdCallback(ServerAdapter serverAdapter, BaseActivity baseActivity, Intent intent, int i) {
    this.mode = i;
    this.owner = serverAdapter;
    this.activity = baseActivity;
    this.intent = intent;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    switch (mode) {
      case 0:
        Intent intent = this.intent;
        try {
          this.activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
          BaseActivity baseActivity = this.activity;
          ServerAdapter.showDownloadDialog(baseActivity);
        }
        // Cleared after the launch attempt, so the ad state is reset even when the fallback dialog
        // was shown.
        AdState.isShowing = false;
        AdState.interstitialAd = null;
        BaseActivity baseActivity2 = this.activity;
        // Posted only after startActivity returns or the fallback dialog has been shown.
        baseActivity2.runOnUiThread(new UiTask(this, 23, baseActivity2));
        return;
      default:
        Intent intent2 = this.intent;
        try {
          this.activity.startActivity(intent2);
        } catch (ActivityNotFoundException unused2) {
          BaseActivity baseActivity3 = this.activity;
          ServerAdapter.showDownloadDialog(baseActivity3);
        }
        // Like mode 0, the runnable is posted after the launch attempt; this branch leaves AdState
        // untouched.
        this.activity.runOnUiThread(new DispatchRunnable(this, 6));
        return;
    }
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    switch (this.mode) {
      case 0:
        // On failure the static state is cleared before the launch, the reverse of the dismissal
        // order.
        AdState.isShowing = false;
        AdState.interstitialAd = null;
        Intent intent = this.intent;
        try {
          this.activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
          BaseActivity baseActivity = this.activity;
          ServerAdapter.showDownloadDialog(baseActivity);
        }
        return;
      default:
        ServerAdapter serverAdapter = this.owner;
        // Cleared before the launch attempt, so the owner no longer references this ad even if the
        // fallback dialog appears.
        serverAdapter.rewardedAd = null;
        Intent intent2 = this.intent;
        try {
          this.activity.startActivity(intent2);
        } catch (ActivityNotFoundException unused2) {
          BaseActivity baseActivity2 = this.activity;
          ServerAdapter.showDownloadDialog(baseActivity2);
        }
        return;
    }
  }
}
