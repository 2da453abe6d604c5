/*
 * Receives the result of a rewarded-ad load and stores it on whichever owner the kind selects. On
 * success the owner's rewardedAd is set to the new ad; on failure the error message is logged and
 * the field is set to null. onAdLoaded only casts the result to RewardedAd and hands it to
 * setLoadedAd, which does the per-kind store. Kind 6 differs: it records the ad and a preloaded
 * flag in AdState's static fields instead of on an object.
 */
package app.ui.adapter;

import android.util.Log;

import app.ads.AdState;
import app.landario.RewardedServerAdapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

// kind selects which owner receives the loaded rewarded ad
public final class AdLoadCallback extends RewardedAdLoadCallback {

    /**
     * Each kind goes with one target class, and target is cast to that class on every callback. A
     * wrong pairing throws ClassCastException only when the load finishes, not here. Kinds 0 to 11
     * have their own cases, and every other value goes to ui.adapters.RewardedAdLoaderGf. Kind 6 never reads
     * target and writes the static AdState fields instead.
     */
    public final int kind;
    /**
     * The owner whose rewardedAd field is written when the load finishes. Kind 6 never reads it,
     * so a null target does not throw there.
     */
    public final Object target;

    public  AdLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Clearing the field on failure leaves the owner with null rather than an ad from an
        // earlier load.
        switch (kind) {
            case 0: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((ServerAdapter) target).rewardedAd = null;
                return;
            }
            case 1: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((app.ui.adapters3.ServerListAdapter) target).rewardedAd = null;
                return;
            }
            case 2: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((app.ui7.LinkAdapter) target).rewardedAd = null;
                return;
            }
            case 3: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((app.episodes.ServerAdapter) target).rewardedAd = null;
                return;
            }
            case 4: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((app.ads.ServerListAdapter) target).rewardedAd = null;
                return;
            }
            case 5: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((app.ui5.VideoListAdapter) target).rewardedAd = null;
                return;
            }
            // Kind 6 resets both static fields together, so preloaded is false alongside a null
            // preloadedAd after a failure. It logs under the AdMob tag rather than
            // Exoplayer_Video.
            case 6: {
                AdState.preloadedAd = null;
                AdState.preloaded = false;
                Log.d("AdMob", "RewardedAd failed to load: " + adError.getMessage());
                return;
            }
            case 7: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((app.servers.ServerAdapter) target).rewardedAd = null;
                return;
            }
            case 8: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((app.drama.ServerAdapter) target).rewardedAd = null;
                return;
            }
            case 9: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((app.ui6.RewardedAdLoaderMe) target).rewardedAd = null;
                return;
            }
            case 10: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((app.ui.media.RewardedAdLoaderUe) target).rewardedAd = null;
                return;
            }
            case 11: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((RewardedServerAdapter) target).rewardedAd = null;
                return;
            }
            default: {
                Log.d("Exoplayer_Video", adError.getMessage());
                ((ui.adapters.RewardedAdLoaderGf) target).rewardedAd = null;
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // Every case does the same thing; the kind only matters inside setLoadedAd. A loaded
        // object that is not a RewardedAd throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 1:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 2:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 3:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 4:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 5:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 6:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 7:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 8:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 9:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 10:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            case 11:
                setLoadedAd((RewardedAd) loadedAd);
                return;
            default:
                setLoadedAd((RewardedAd) loadedAd);
                return;
        }
    }

    /**
     * Public, so it can also be called directly; it writes the given ad, null included, to the
     * kind's owner without any check.
     */
    public final void setLoadedAd(RewardedAd ad) {
        switch (kind) {
            case 0: {
                ((ServerAdapter) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            case 1: {
                ((app.ui.adapters3.ServerListAdapter) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            case 2: {
                ((app.ui7.LinkAdapter) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            case 3: {
                ((app.episodes.ServerAdapter) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            case 4: {
                ((app.ads.ServerListAdapter) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            case 5: {
                ((app.ui5.VideoListAdapter) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            // The ad and the flag are set together, so preloaded is true only alongside a stored
            // ad. Because both are static, a later kind-6 load replaces the earlier one for the
            // whole process.
            case 6: {
                AdState.preloadedAd = ad;
                AdState.preloaded = true;
                Log.d("AdMob", "RewardedAd preloaded successfully");
                return;
            }
            case 7: {
                ((app.servers.ServerAdapter) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            case 8: {
                ((app.drama.ServerAdapter) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            case 9: {
                ((app.ui6.RewardedAdLoaderMe) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            case 10: {
                ((app.ui.media.RewardedAdLoaderUe) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            case 11: {
                ((RewardedServerAdapter) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
            // Any kind above 11 or below 0 lands here and needs a RewardedAdLoaderGf target.
            default: {
                ((ui.adapters.RewardedAdLoaderGf) target).rewardedAd = ad;
                Log.d("Exoplayer_Video", "onAdLoaded");
                return;
            }
        }
    }

}
