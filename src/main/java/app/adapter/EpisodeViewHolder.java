/*
 * Row holder for EpisodeAdapter type 0; it finds the title, card, poster and visibility icon in
 * the inflated row once by id, so binds reuse those views without searching again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
   /**
    * Used during bind to reach the adapter's context and its nightMode and prefs fields.
    */
   public final EpisodeAdapter adapter;
   public final LinearLayout cardView;
   public final ImageView posterView;
   public final TextView titleView;
   public final ImageView visibilityIcon;

   public EpisodeViewHolder(EpisodeAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.titleView = (TextView)view.findViewById(R.id.title_eps);
      this.cardView = (LinearLayout)view.findViewById(R.id.card_eps);
      this.posterView = (ImageView)view.findViewById(R.id.episode_poster);
      this.visibilityIcon = (ImageView)view.findViewById(R.id.img_visible);
   }
}
