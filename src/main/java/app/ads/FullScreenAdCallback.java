package app.ads;

import androidx.appcompat.widget.c_2;
import androidx.emoji2.text.ServerActionTask;

import app.admanager.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

/**
 * Ad callback that runs the caller's continuation and then frees the ad slot. Kind 0 uses the
 * static AdManager state; any other kind uses the InterstitialAdLoader held in host.C.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
   public final c_2 host;
   public final Runnable callback;
   public final int kind;

   public FullScreenAdCallback(c_2 host, ServerActionTask callback, int kind) {
      this.kind = kind;
      this.host = host;
      this.callback = callback;
   }

   /**
    * The continuation runs before the slot is cleared. Kind 0 still needs host.C to be an
    * InterstitialAdLoader, because it reaches the application through that loader's context.
    */
   public final void onAdDismissedFullScreenContent() {
      switch (this.kind) {
         case 0:
            this.callback.run();
            AdManager.currentAd = null;
            AdManager.isShowingAd = false;
            ((MyApplication)((AdLoaderHost)this.host.C).context.getApplicationContext()).reloadAds();
            break;
         default:
            this.callback.run();
            ((AdLoaderHost)this.host.C).interstitialAd = null;
            ((AdLoaderHost)this.host.C).isShowing = false;
            ((AdLoaderHost)this.host.C).loadAd();
      }
   }

   /**
    * After a failed show, kind 0 clears the slot but does not reload. Other kinds reload after
    * both failure and dismissal.
    */
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      switch (this.kind) {
         case 0:
            this.callback.run();
            AdManager.currentAd = null;
            AdManager.isShowingAd = false;
            break;
         default:
            this.callback.run();
            ((AdLoaderHost)this.host.C).interstitialAd = null;
            ((AdLoaderHost)this.host.C).isShowing = false;
            ((AdLoaderHost)this.host.C).loadAd();
      }
   }
}
