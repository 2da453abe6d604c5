package app.ads;

import androidx.appcompat.widget.EpisodeRowClickListener;
import androidx.emoji2.text.ServerActionTask;

import app.admanager.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrivex.see.Server_MO.MyApplication;

/**
 * Ad callback that runs the caller's continuation and then frees the ad slot. Kind 0 uses the
 * static AdManager state; any other kind uses the InterstitialAdLoader held in host.adapter.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
   public final EpisodeRowClickListener host;
   public final Runnable callback;
   public final int kind;

   public FullScreenAdCallback(EpisodeRowClickListener host, ServerActionTask callback, int kind) {
      this.kind = kind;
      this.host = host;
      this.callback = callback;
   }

   /**
    * The continuation runs before the slot is cleared. Kind 0 still needs host.adapter to be an
    * InterstitialAdLoader, because it reaches the application through that loader's context.
    */
   public final void onAdDismissedFullScreenContent() {
      switch (this.kind) {
         case 0:
            this.callback.run();
            AdManager.currentAd = null;
            AdManager.isShowingAd = false;
            ((MyApplication)((AdLoaderHost)this.host.adapter).context.getApplicationContext()).reloadAds();
            break;
         default:
            this.callback.run();
            ((AdLoaderHost)this.host.adapter).interstitialAd = null;
            ((AdLoaderHost)this.host.adapter).isShowing = false;
            ((AdLoaderHost)this.host.adapter).loadAd();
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
            ((AdLoaderHost)this.host.adapter).interstitialAd = null;
            ((AdLoaderHost)this.host.adapter).isShowing = false;
            ((AdLoaderHost)this.host.adapter).loadAd();
      }
   }
}
