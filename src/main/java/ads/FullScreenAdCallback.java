/*
 * Relays the three full-screen ad events from the Google Mobile Ads SDK into one of twelve
 * activity objects. Each handler casts holder to InterstitialLoadCallback, reads its target and
 * casts that to the activity class that activityIndex selects. When the ad shows, the activity's
 * ad field is cleared to null. When it fails to show, the ad is written back after a log line.
 * When it is dismissed, the activity is finished and then the ad is written back.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;
import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/**
 * Routes the three full-screen ad events back to one of twelve server activities, picked by
 * activityIndex. Each activity keeps the pending ad in interstitialAd, or in a second field, shownAd,
 * next to the interstitialAd that the load callback fills (FH, FO, FS, JO, ZO).
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Selects the branch in every handler. Values 0 to 10 each map to one activity class, and any
     * other value, such as 11, -1 or 50, falls to the default branch and is treated as the ZO
     * activity. The index must match the runtime class of holder's target, or the cast throws
     * ClassCastException when the first event arrives.
     */
    public final int activityIndex;
    /**
     * Declared as the SDK base type, but every handler casts it to InterstitialLoadCallback to
     * reach target. Any other subclass therefore fails with ClassCastException the first time the
     * SDK calls back.
     */
    public final InterstitialAdLoadCallback holder;
    /**
     * The ad instance this callback was attached to. The dismiss and failure handlers both store
     * this same instance back into the activity's field. The shown handler does not use it.
     */
    public final InterstitialAd ad;

    /**
     * The parameter order (callback, ad, index) differs from the field order, so callers must pass
     * the index last.
     */
    public FullScreenAdCallback(InterstitialAdLoadCallback callback, InterstitialAd ad, int activityIndex) {
        this.activityIndex = activityIndex;
        this.holder = callback;
        this.ad = ad;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Copies the three final fields into locals before the switch. Each branch then uses the
        // locals instead of rereading the fields.
        int i = this.activityIndex;
        InterstitialAd interstitialAd = this.ad;
        InterstitialAdLoadCallback interstitialAdLoadCallback = this.holder;
        // A single unchecked cast is shared by all twelve branches. If holder is not an
        // InterstitialLoadCallback, the exception is thrown here, before any activity is touched.
        InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) interstitialAdLoadCallback;
        switch (i) {
            case 0:
                // With index 0, target is cast to Server_Activity_CM. That activity is asked to
                // finish and then gets this.ad in interstitialAd. Cases 1 and 6 to 10 follow the
                // same pattern.
                Server_Activity_CM activityCm = (Server_Activity_CM) interstitialLoadCallback.target;
                // finish() only requests that the activity close, so the field write on the next
                // line still lands on a live object. Putting the write first would not change the
                // stored value.
                activityCm.finish();
                activityCm.interstitialAd = interstitialAd;
                return;
            case 1:
                Server_Activity_DS activityDs = (Server_Activity_DS) interstitialLoadCallback.target;
                activityDs.finish();
                activityDs.interstitialAd = interstitialAd;
                return;
            // Indices 2 to 5 target activities that keep the pending ad in shownAd, so
            // interstitialAd there is left to the load callback.
            case 2:
                Server_Activity_FH activityFh = (Server_Activity_FH) interstitialLoadCallback.target;
                activityFh.finish();
                activityFh.shownAd = interstitialAd;
                return;
            case 3:
                Server_Activity_FO activityFo = (Server_Activity_FO) interstitialLoadCallback.target;
                activityFo.finish();
                activityFo.shownAd = interstitialAd;
                return;
            case 4:
                Server_Activity_FS activityFs = (Server_Activity_FS) interstitialLoadCallback.target;
                activityFs.finish();
                activityFs.shownAd = interstitialAd;
                return;
            case 5:
                Server_Activity_JO activityJo = (Server_Activity_JO) interstitialLoadCallback.target;
                activityJo.finish();
                activityJo.shownAd = interstitialAd;
                return;
            case 6:
                Server_Activity_PM activityPm = (Server_Activity_PM) interstitialLoadCallback.target;
                activityPm.finish();
                activityPm.interstitialAd = interstitialAd;
                return;
            case 7:
                Server_Activity_RO activityRo = (Server_Activity_RO) interstitialLoadCallback.target;
                activityRo.finish();
                activityRo.interstitialAd = interstitialAd;
                return;
            case 8:
                Server_Activity_SA activitySa = (Server_Activity_SA) interstitialLoadCallback.target;
                activitySa.finish();
                activitySa.interstitialAd = interstitialAd;
                return;
            case 9:
                Server_Activity_SO activitySo = (Server_Activity_SO) interstitialLoadCallback.target;
                activitySo.finish();
                activitySo.interstitialAd = interstitialAd;
                return;
            case 10:
                Server_Activity_SV activitySv = (Server_Activity_SV) interstitialLoadCallback.target;
                activitySv.finish();
                activitySv.interstitialAd = interstitialAd;
                return;
            // Reached for index 11 and for every out-of-range index, so a bad index is never
            // rejected. It is only routed to ZO, where the cast may then fail.
            default:
                Server_Activity_ZO activityZo = (Server_Activity_ZO) interstitialLoadCallback.target;
                activityZo.finish();
                activityZo.shownAd = interstitialAd;
                return;
        }
    }

    /**
     * The error argument is not inspected. Each branch logs a fixed message and restores this.ad
     * into the activity's field, undoing the null written when showing began, if that event was
     * delivered.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.activityIndex) {
            case 0:
                // All twelve branches log the same tag and text. The log line cannot tell which
                // activity or which error was involved, because adError is never printed.
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_CM) ((InterstitialLoadCallback) this.holder).target).interstitialAd = this.ad;
                return;
            case 1:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_DS) ((InterstitialLoadCallback) this.holder).target).interstitialAd = this.ad;
                return;
            case 2:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_FH) ((InterstitialLoadCallback) this.holder).target).shownAd = this.ad;
                return;
            case 3:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_FO) ((InterstitialLoadCallback) this.holder).target).shownAd = this.ad;
                return;
            case 4:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_FS) ((InterstitialLoadCallback) this.holder).target).shownAd = this.ad;
                return;
            case 5:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_JO) ((InterstitialLoadCallback) this.holder).target).shownAd = this.ad;
                return;
            case 6:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_PM) ((InterstitialLoadCallback) this.holder).target).interstitialAd = this.ad;
                return;
            case 7:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_RO) ((InterstitialLoadCallback) this.holder).target).interstitialAd = this.ad;
                return;
            case 8:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_SA) ((InterstitialLoadCallback) this.holder).target).interstitialAd = this.ad;
                return;
            case 9:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_SO) ((InterstitialLoadCallback) this.holder).target).interstitialAd = this.ad;
                return;
            case 10:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_SV) ((InterstitialLoadCallback) this.holder).target).interstitialAd = this.ad;
                return;
            default:
                Log.e("Server_Activity", "Ad failed to show fullscreen content.");
                ((Server_Activity_ZO) ((InterstitialLoadCallback) this.holder).target).shownAd = this.ad;
                return;
        }
    }

    /**
     * The SDK calls this once the ad is on screen. Each branch clears the activity's pending-ad
     * field so the activity holds no reference while the ad is displayed. The field is filled
     * again only by the dismiss or failure handlers, or by load code elsewhere.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.activityIndex) {
            case 0:
                ((Server_Activity_CM) ((InterstitialLoadCallback) this.holder).target).interstitialAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 1:
                ((Server_Activity_DS) ((InterstitialLoadCallback) this.holder).target).interstitialAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 2:
                ((Server_Activity_FH) ((InterstitialLoadCallback) this.holder).target).shownAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 3:
                ((Server_Activity_FO) ((InterstitialLoadCallback) this.holder).target).shownAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 4:
                ((Server_Activity_FS) ((InterstitialLoadCallback) this.holder).target).shownAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 5:
                ((Server_Activity_JO) ((InterstitialLoadCallback) this.holder).target).shownAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 6:
                ((Server_Activity_PM) ((InterstitialLoadCallback) this.holder).target).interstitialAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 7:
                ((Server_Activity_RO) ((InterstitialLoadCallback) this.holder).target).interstitialAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 8:
                ((Server_Activity_SA) ((InterstitialLoadCallback) this.holder).target).interstitialAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 9:
                ((Server_Activity_SO) ((InterstitialLoadCallback) this.holder).target).interstitialAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            case 10:
                ((Server_Activity_SV) ((InterstitialLoadCallback) this.holder).target).interstitialAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
            // The default branch again covers index 11 and every value outside 0 to 10, and clears
            // shownAd on the ZO activity.
            default:
                ((Server_Activity_ZO) ((InterstitialLoadCallback) this.holder).target).shownAd = null;
                Log.d("Server_Activity", "Ad showed fullscreen content.");
                return;
        }
    }
}
