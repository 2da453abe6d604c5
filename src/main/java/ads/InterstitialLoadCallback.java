/*
 * Receives the result of an interstitial ad load and records it on target, whose type is fixed by
 * kind. On success it stores the ad in the target's interstitialAd field, sets the target's flag
 * true where it has one, and attaches a full-screen callback. On failure it nulls that field, sets
 * the flag false and logs the error. Kinds alternate between a server activity and its screen or
 * adapter, except kind 3, which does nothing, and kind 12, which writes static AdManager fields
 * and ignores target.
 */
package ads;

import android.util.Log;

import adpreload.AdManager;

import com.google.android.gms.ads.LoadAdError;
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

import app.ui.adapter.AdCallbackDispatcher;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Cast to a concrete type only inside the switches, so it must match kind or a
     * ClassCastException is thrown when the callback arrives.
     */
    public final Object target;
    // Selects which activity or adapter receives the loaded ad.
    public final int kind;

    /**
     * Stores both values only, and the load itself is started by the caller; for example, InitTask
     * passes its activity with kind 0.
     */
    public InterstitialLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every case, default included, makes the same call, so all branching on kind for a loaded ad
     * happens in handleAdLoaded, whose cases must stay in step with onAdFailedToLoad.
     */
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (this.kind) {
            case 0:
                handleAdLoaded(ad);
                return;
            case 1:
                handleAdLoaded(ad);
                return;
            case 2:
                handleAdLoaded(ad);
                return;
            case 3:
                handleAdLoaded(ad);
                return;
            case 4:
                handleAdLoaded(ad);
                return;
            case 5:
                handleAdLoaded(ad);
                return;
            case 6:
                handleAdLoaded(ad);
                return;
            case 7:
                handleAdLoaded(ad);
                return;
            case 8:
                handleAdLoaded(ad);
                return;
            case 9:
                handleAdLoaded(ad);
                return;
            case 10:
                handleAdLoaded(ad);
                return;
            case 11:
                handleAdLoaded(ad);
                return;
            case 12:
                handleAdLoaded(ad);
                return;
            case 13:
                handleAdLoaded(ad);
                return;
            case 14:
                handleAdLoaded(ad);
                return;
            case 15:
                handleAdLoaded(ad);
                return;
            case 16:
                handleAdLoaded(ad);
                return;
            case 17:
                handleAdLoaded(ad);
                return;
            case 18:
                handleAdLoaded(ad);
                return;
            case 19:
                handleAdLoaded(ad);
                return;
            case 20:
                handleAdLoaded(ad);
                return;
            case 21:
                handleAdLoaded(ad);
                return;
            case 22:
                handleAdLoaded(ad);
                return;
            case 23:
                handleAdLoaded(ad);
                return;
            default:
                handleAdLoaded(ad);
                return;
        }
    }

    /**
     * Mirrors handleAdLoaded case by case, so each kind undoes exactly the fields its success case
     * set.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 0:
                // Activity kinds log the whole LoadAdError under the Server_Activity tag and reset
                // no flag, because activities have only the interstitialAd field.
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_CM) this.target).interstitialAd = null;
                return;
            case 1:
                app.ui.adapter.EpisodeAdapter cmAdapter = (app.ui.adapter.EpisodeAdapter) this.target;
                cmAdapter.interstitialAd = null;
                // Clearing adShowing with the ad keeps this adapter's flag false whenever its
                // interstitialAd is null.
                cmAdapter.adShowing = false;
                // Screen and adapter kinds log only getMessage(), with a fixed prefix and the
                // AdMob tag.
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 2:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_DS) this.target).interstitialAd = null;
                return;
            case 3:
                // Kind 3 (DS adapter): no DS episode list holds an interstitial and no caller loads kind 3.
                return;
            case 4:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_FH) this.target).interstitialAd = null;
                return;
            case 5:
                app.ui7.EpisodeAdapter fhAdapter = (app.ui7.EpisodeAdapter) this.target;
                fhAdapter.interstitialAd = null;
                // Reset because case 5 of handleAdLoaded sets adLoaded true.
                fhAdapter.adLoaded = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 6:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_FO) this.target).interstitialAd = null;
                return;
            case 7:
                app.episodes.EpisodeAdapter foAdapter = (app.episodes.EpisodeAdapter) this.target;
                foAdapter.interstitialAd = null;
                foAdapter.adLoaded = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 8:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_FS) this.target).interstitialAd = null;
                return;
            case 9:
                app.ads.AdLoaderHost fsHost = (app.ads.AdLoaderHost) this.target;
                fsHost.interstitialAd = null;
                // isShowing is reset here even though nothing was shown, because handleAdLoaded
                // sets it true as soon as the ad loads.
                fsHost.isShowing = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 10:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_JO) this.target).interstitialAd = null;
                return;
            case 11:
                app.ui5.EpisodeAdapter joAdapter = (app.ui5.EpisodeAdapter) this.target;
                joAdapter.interstitialAd = null;
                joAdapter.adLoading = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 12:
                // Kind 12 ignores target and writes AdManager's static fields, so this failure is
                // seen by every reader of those fields and not tied to one screen.
                AdManager.preloadedAd = null;
                AdManager.adPreloaded = false;
                Log.d("AdMob", "FS Ad failed to preload: " + error.getMessage());
                return;
            case 13:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_PM) this.target).interstitialAd = null;
                return;
            case 14:
                app.servers.EpisodeAdapter pmAdapter = (app.servers.EpisodeAdapter) this.target;
                pmAdapter.interstitialAd = null;
                pmAdapter.adLoading = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 15:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_RO) this.target).interstitialAd = null;
                return;
            case 16:
                app.drama.DramaScreen roAdapter = (app.drama.DramaScreen) this.target;
                roAdapter.interstitialAd = null;
                // Each screen kind resets the same flag that its handleAdLoaded case sets, so
                // after a failure interstitialAd is null and the flag is false together.
                roAdapter.adShown = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 17:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_SA) this.target).interstitialAd = null;
                return;
            case 18:
                app.ui6.AnimeScreen saAdapter = (app.ui6.AnimeScreen) this.target;
                saAdapter.interstitialAd = null;
                saAdapter.adShowing = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 19:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_SO) this.target).interstitialAd = null;
                return;
            case 20:
                app.ui.media.EpisodeAdapter soAdapter = (app.ui.media.EpisodeAdapter) this.target;
                soAdapter.interstitialAd = null;
                soAdapter.adShowing = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 21:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_SV) this.target).interstitialAd = null;
                return;
            case 22:
                app.landario.EiskScreen svAdapter = (app.landario.EiskScreen) this.target;
                svAdapter.interstitialAd = null;
                svAdapter.adReady = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
            case 23:
                Log.d("Server_Activity", error.toString());
                ((Server_Activity_ZO) this.target).interstitialAd = null;
                return;
            default:
                // Any kind above 23, or a negative one, lands here and is treated as the ZO
                // adapter, so target must then be a ui.adapters.MoviesScreen.
                ui.adapters.MoviesScreen zoAdapter = (ui.adapters.MoviesScreen) this.target;
                zoAdapter.interstitialAd = null;
                zoAdapter.adShowing = false;
                Log.d("AdMob", "فشل تحميل الإعلان: " + error.getMessage());
                return;
        }
    }

    /**
     * Per kind, casts target, stores the ad and attaches a callback whose code numbers the pair.
     * Activity kinds 0, 2, 4, 6, 8, 10, 13, 15, 17, 19, 21 and 23 use FullScreenAdCallback codes 0
     * to 11. Screen and adapter kinds use AdCallbackDispatcher with the same code as the activity
     * before them; for example, kind 14 follows kind 13, and both get code 6.
     */
    public final void handleAdLoaded(InterstitialAd ad) {
        switch (this.kind) {
            case 0:

                Server_Activity_CM cm = (Server_Activity_CM) this.target;
                // The ad is stored first, and the callback is then set through the stored field,
                // which at that point holds this same ad.
                cm.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                cm.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 0));
                return;
            case 1:
                app.ui.adapter.EpisodeAdapter cmAdapter = (app.ui.adapter.EpisodeAdapter) this.target;
                cmAdapter.interstitialAd = ad;
                // The flag goes true on load and false on failure, and the AdCallbackDispatcher
                // gets code 0 to pair with kind 0's FullScreenAdCallback code 0.
                cmAdapter.adShowing = true;

                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 0));
                return;
            case 2:
                Server_Activity_DS ds = (Server_Activity_DS) this.target;
                ds.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                // The code is 1 here because activity codes count activities in order, while kind
                // also counts their screens.
                ds.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 1));
                return;
            case 3:
                // Kind 3 (DS adapter): no DS episode list holds an interstitial and no caller loads kind 3.
                return;
            case 4:
                Server_Activity_FH fh = (Server_Activity_FH) this.target;
                fh.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                fh.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 2));
                return;
            case 5:
                app.ui7.EpisodeAdapter fhAdapter = (app.ui7.EpisodeAdapter) this.target;
                fhAdapter.interstitialAd = ad;
                fhAdapter.adLoaded = true;

                // The dispatcher code is 2, not 1: kind 3 between the two pairs attaches nothing,
                // so no dispatcher in this method gets code 1.
                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 2));
                return;
            case 6:
                Server_Activity_FO fo = (Server_Activity_FO) this.target;
                fo.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                fo.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 3));
                return;
            case 7:
                app.episodes.EpisodeAdapter foAdapter = (app.episodes.EpisodeAdapter) this.target;
                foAdapter.interstitialAd = ad;
                foAdapter.adLoaded = true;

                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 3));
                return;
            case 8:
                Server_Activity_FS fs = (Server_Activity_FS) this.target;
                fs.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                fs.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 4));
                return;
            case 9:
                app.ads.AdLoaderHost fsHost = (app.ads.AdLoaderHost) this.target;
                fsHost.interstitialAd = ad;
                // For this host the flag is named isShowing, and it is set true as soon as the ad
                // loads.
                fsHost.isShowing = true;

                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 4));
                return;
            case 10:
                Server_Activity_JO jo = (Server_Activity_JO) this.target;
                jo.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                jo.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 5));
                return;
            case 11:
                app.ui5.EpisodeAdapter joAdapter = (app.ui5.EpisodeAdapter) this.target;
                joAdapter.interstitialAd = ad;
                // adLoading is set true here only once the ad has arrived, and it is set false on
                // failure.
                joAdapter.adLoading = true;

                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 5));
                return;
            case 12:
                // Kind 12 keeps the ad in AdManager's static fields instead of target and attaches
                // no full-screen callback here.
                AdManager.preloadedAd = ad;
                AdManager.adPreloaded = true;

                Log.d("AdMob", "FS Ad preloaded successfully");
                return;
            case 13:
                Server_Activity_PM pm = (Server_Activity_PM) this.target;
                pm.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                // After kind 12 the activity codes resume at 6, so kind 10 maps to code 5 and kind
                // 13 maps to code 6, not kind divided by two.
                pm.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 6));
                return;
            case 14:
                app.servers.EpisodeAdapter pmAdapter = (app.servers.EpisodeAdapter) this.target;
                pmAdapter.interstitialAd = ad;
                pmAdapter.adLoading = true;

                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 6));
                return;
            case 15:
                Server_Activity_RO ro = (Server_Activity_RO) this.target;
                ro.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                ro.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 7));
                return;
            case 16:
                app.drama.DramaScreen roAdapter = (app.drama.DramaScreen) this.target;
                roAdapter.interstitialAd = ad;
                // adShown is set true at load time and reset to false in case 16 of
                // onAdFailedToLoad.
                roAdapter.adShown = true;

                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 7));
                return;
            case 17:
                Server_Activity_SA sa = (Server_Activity_SA) this.target;
                sa.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                sa.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 8));
                return;
            case 18:
                app.ui6.AnimeScreen saAdapter = (app.ui6.AnimeScreen) this.target;
                saAdapter.interstitialAd = ad;
                saAdapter.adShowing = true;

                // Kind 18 pairs with kind 17, so dispatcher code 8 matches FullScreenAdCallback
                // code 8.
                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 8));
                return;
            case 19:
                Server_Activity_SO so = (Server_Activity_SO) this.target;
                so.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                so.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 9));
                return;
            case 20:
                app.ui.media.EpisodeAdapter soAdapter = (app.ui.media.EpisodeAdapter) this.target;
                soAdapter.interstitialAd = ad;
                soAdapter.adShowing = true;

                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 9));
                return;
            case 21:
                Server_Activity_SV sv = (Server_Activity_SV) this.target;
                sv.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                // Kinds 21 and 22 share code 10, the last pair before code 11 of kind 23 and the
                // default.
                sv.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 10));
                return;
            case 22:
                app.landario.EiskScreen svAdapter = (app.landario.EiskScreen) this.target;
                svAdapter.interstitialAd = ad;
                svAdapter.adReady = true;

                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 10));
                return;
            case 23:
                Server_Activity_ZO zo = (Server_Activity_ZO) this.target;
                zo.interstitialAd = ad;
                Log.i("Server_Activity", "onAdLoaded");

                zo.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, ad, 11));
                return;
            // As on the failure side, any kind not listed here is cast to MoviesScreen, and it
            // gets dispatcher code 11 to pair with kind 23's FullScreenAdCallback code 11.
            default:
                ui.adapters.MoviesScreen zoAdapter = (ui.adapters.MoviesScreen) this.target;
                zoAdapter.interstitialAd = ad;
                zoAdapter.adShowing = true;

                ad.setFullScreenContentCallback(new AdCallbackDispatcher(this, 11));
                return;
        }
    }
}
