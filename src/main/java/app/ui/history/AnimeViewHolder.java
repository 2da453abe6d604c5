/*
 * Binds the image and title views of one media row. A tap on the row opens the MO info screen for
 * that row's CastEntry, passing its title, image and detail URL as extras.
 */
package app.ui.history;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;

import model.CastEntry;

public final class AnimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final AppCompatImageView image;
   public final MediaListAdapter adapter;
   public final TextView title;

   public AnimeViewHolder(MediaListAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.image = view.findViewById(R.id.animeImage2);
      this.title = view.findViewById(R.id.animeTitle2);
      view.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      int position = this.getAdapterPosition();
      // The adapter position is -1 (RecyclerView.NO_POSITION) while the row is being removed or
      // changes are pending, and the list may have shrunk, so taps outside the list's range are
      // ignored.
      if (position < 0 || position >= this.adapter.items.size()) {
         return;
      }
      // Every item at this position must be a CastEntry, or the cast throws ClassCastException.
      CastEntry entry = (CastEntry)this.adapter.items.get(position);
      Intent intent = new Intent(this.adapter.context, Info_Activity_MO.class);
      intent.putExtra("title", entry.title);
      intent.putExtra("image", entry.image);
      intent.putExtra("detailUrl", entry.detailUrl);
      // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not an
      // Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.adapter.context.startActivity(intent);
   }
}
