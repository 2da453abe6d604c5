/*
 * Caches the title, card, poster and visibility-marker views of one episode row so that
 * EpisodeAdapter can bind them without repeated lookups. It keeps a reference to its adapter but
 * adds no behavior of its own.
 */
package app.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EpisodeAdapter;

import com.lanrivex.see.R;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
   public final ImageView poster;
   public final TextView title;
   public final EpisodeAdapter adapter;
   public final LinearLayout card;
   public final ImageView visibleImage;

   public EpisodeViewHolder(EpisodeAdapter episodeAdapter, View view) {
      super(view);
      this.adapter = episodeAdapter;
      this.title = view.findViewById(R.id.title_eps);
      this.card = view.findViewById(R.id.card_eps);
      this.poster = view.findViewById(R.id.episode_poster);
      // Each view is found by id in the inflated row; an id that is absent from the layout leaves
      // its field null.
      this.visibleImage = view.findViewById(R.id.img_visible);
   }
}
