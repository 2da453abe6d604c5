/*
 * Image-load listener whose onResourceReady, in every mode, only casts the loaded resource to
 * Drawable, so any other resource type throws ClassCastException, while onLoadCleared does
 * nothing. EpisodeAdapter attaches it with modes 0 and 2, and 2 falls to the default branch.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import imaging.ImageTarget;
import loading.DialogDelegate;

public final class DrawableCallback implements ImageTarget {
   public final int mode;

   public DrawableCallback(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onLoadCleared(DialogDelegate delegate) {
   }

   @Override
   public final void onResourceReady(Object resource) {
      switch(this.mode) {
      case 0: {
         Drawable drawable = (Drawable)resource;
         break;
      }
      case 1: {
         Drawable drawable = (Drawable)resource;
         break;
      }
      default: {
         Drawable drawable = (Drawable)resource;
      }
      }

   }
}
