/*
 * Runnable that, whatever its kind, hides the owning fragment's loading animation and then shows
 * its retry button. PageLoadCallback posts it to the UI thread from onError for every kind except
 * 2.
 */
package app.fragments;

import android.view.View;

public final class HideLoadingRunnable implements Runnable {

   public final int kind;
   public final PageLoadCallback owner;

   public HideLoadingRunnable(PageLoadCallback ownerRef, int kind) {
      this.kind = kind;
      this.owner = ownerRef;
   }

   @Override
   public final void run() {
      HomeFragment fragment;
      switch(this.kind) {
         case 0:
            fragment = this.owner.fragment;
            fragment.loadingAnimation.setVisibility(View.GONE);
            HomeFragment.showRetryButton(this.owner.fragment);
            return;
         default:
            fragment = this.owner.fragment;
            fragment.loadingAnimation.setVisibility(View.GONE);
            HomeFragment.showRetryButton(this.owner.fragment);
      }
   }
}
