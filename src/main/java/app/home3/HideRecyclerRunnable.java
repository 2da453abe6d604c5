/*
 * Hides the loading view of the CategoryFragment held as the dispatcher's target by setting it to
 * 8 (View.GONE). Both switch branches do the same, and the target must be a CategoryFragment or
 * the cast throws.
 */
package app.home3;

import app.listeners.ResultDispatcher;

public final class HideRecyclerRunnable implements Runnable {
   public final int kind;

   public final ResultDispatcher holder;

   public HideRecyclerRunnable(ResultDispatcher dispatcher, int kind) {
      this.kind = kind;
      this.holder = dispatcher;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ((CategoryFragment) this.holder.target).loadingView.setVisibility(8);
            break;
         default:
            ((CategoryFragment) this.holder.target).loadingView.setVisibility(8);
            break;
      }
   }
}
