/*
 * Row holder for MediaListAdapter bound to the animeImage2 and animeTitle2 views. On tap it opens
 * Info_Activity_DS with the row's AnimeItem title, image and detailUrl. It registers itself as the
 * row's click listener in the constructor and reads the item from the adapter's items list at the
 * current position.
 */
package app.ui.adapters3;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;

import app.adapter.MediaListAdapter;
import app.model4.AnimeItem;

public final class AnimeViewHolderAlt extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final AppCompatImageView image;
   public final MediaListAdapter adapter;
   public final TextView title;

   public AnimeViewHolderAlt(MediaListAdapter mediaListAdapter, View view) {
      super(view);
      this.adapter = mediaListAdapter;
      this.image = (AppCompatImageView) view.findViewById(R.id.animeImage2);
      this.title = (TextView) view.findViewById(R.id.animeTitle2);
      view.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      int adapterPosition = getAdapterPosition();
      // The position bounds check alone guards against -1 (NO_POSITION) or a shrunk list; an empty
      // list fails it for any position.
      if (adapterPosition < 0 || adapterPosition >= this.adapter.items.size()) {
         return;
      }
      MediaListAdapter mediaListAdapter = this.adapter;
      AnimeItem animeItem = (AnimeItem) mediaListAdapter.items.get(adapterPosition);
      Intent intent = new Intent(mediaListAdapter.context, Info_Activity_DS.class);
      intent.putExtra("title", animeItem.title);
      intent.putExtra("image", animeItem.image);
      intent.putExtra("detailUrl", animeItem.detailUrl);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mediaListAdapter.context.startActivity(intent);
   }
}
