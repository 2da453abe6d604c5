/*
 * Shows a long-duration toast with a fixed Arabic error message, using the context of the
 * AdLoaderHost that owner.target holds; ResultDispatcher.onError posts it for kind 0.
 */
package app.ads;

import android.widget.Toast;

public final class ErrorToastRunnable implements Runnable {
   public final ResultDispatcher owner;
   public final int kind;

   public ErrorToastRunnable(ResultDispatcher owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void run() {
      // Both branches show the same toast, so the value of kind does not change what appears.
      switch (this.kind) {
         case 0:
            Toast.makeText(((AdLoaderHost)this.owner.target).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
            break;
         default:
            Toast.makeText(((AdLoaderHost)this.owner.target).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
      }

   }
}
