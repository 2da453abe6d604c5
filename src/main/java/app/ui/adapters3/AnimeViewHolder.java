/*
 * Holds the image and title views of one MediaListAdapter row and opens the detail screen when the
 * row is tapped. The constructor finds both views by id and registers itself as the row's click
 * listener. onClick reads the tapped AnimeItem from the adapter's items list and starts
 * Info_Activity_DS with its title, image and detailUrl as extras.
 */
package app.ui.adapters3;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;

import app.adapter.MediaListAdapter;
import app.model4.AnimeItem;

public final class AnimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final ImageView image;
   public final MediaListAdapter adapter;
   public final TextView title;

   public AnimeViewHolder(MediaListAdapter mediaListAdapter, View view) {
      super(view);
      this.adapter = mediaListAdapter;

      this.image = (ImageView) view.findViewById(R.id.animeImage);
      this.title = (TextView) view.findViewById(R.id.animeTitle);

      view.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      MediaListAdapter mediaListAdapter = this.adapter;
      if (mediaListAdapter.items.size() != 0) {
         int adapterPosition = getAdapterPosition();
         // getAdapterPosition returns -1 (NO_POSITION) while a row is being removed or laid out,
         // so such taps are ignored instead of indexing out of range.
         if (adapterPosition < 0 || adapterPosition >= mediaListAdapter.items.size()) {
            return;
         }
         AnimeItem animeItem = (AnimeItem) mediaListAdapter.items.get(adapterPosition);
         Intent intent = new Intent(mediaListAdapter.context, Info_Activity_DS.class);
         intent.putExtra("title", animeItem.title);
         intent.putExtra("image", animeItem.image);
         intent.putExtra("detailUrl", animeItem.detailUrl);
         // NEW_TASK lets startActivity succeed even when the adapter's context is not an Activity.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         mediaListAdapter.context.startActivity(intent);
      }
   }
}
