/*
 * Sets the progress animation of the callback's fragment to GONE (value 8), then calls
 * HomeFragment.showRetryButton so the offline layout and retry button appear. It runs as a
 * UI-thread task, and the kind value does not change the outcome.
 */
package app.home3;

public final class HideProgressTask implements Runnable {
   public final int kind;

   public final UiCallback holder;

   public HideProgressTask(UiCallback callback, int kind) {
      this.kind = kind;
      this.holder = callback;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.holder.fragment.progressAnimation.setVisibility(8);
            HomeFragment.showRetryButton(this.holder.fragment);
            break;
         default:
            this.holder.fragment.progressAnimation.setVisibility(8);
            HomeFragment.showRetryButton(this.holder.fragment);
            break;
      }
   }
}
