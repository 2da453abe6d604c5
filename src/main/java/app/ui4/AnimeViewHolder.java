/*
 * Holds the image and title of one list row and, when the row is tapped, starts the detail
 * activity with that item's title, image and detail URL.
 */
package app.ui4;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;

import app.adapter.MediaListAdapter;

import app.listing.AnimeItem;

public final class AnimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatImageView imageView;
    public final MediaListAdapter adapter;
    public final TextView titleView;

    public AnimeViewHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Looks up the views by the ...2 ids, so its layout is separate from the grid cell's.
        this.imageView = itemView.findViewById(R.id.animeImage2);
        this.titleView = itemView.findViewById(R.id.animeTitle2);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        // A negative position means the holder is not bound to a row; a position at or past the
        // size means the list shrank after binding.
        if (position < 0 || position >= this.adapter.items.size()) {
            return;
        }
        // The cast assumes the adapter's list holds only AnimeItem objects.
        AnimeItem anime = (AnimeItem) this.adapter.items.get(position);
        Intent intent = new Intent(this.adapter.context, Info_Activity_MP.class);
        intent.putExtra("title", anime.title);
        intent.putExtra("image", anime.image);
        intent.putExtra("detailUrl", anime.url);
        // FLAG_ACTIVITY_NEW_TASK is required when the adapter's context
        // is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);
    }
}
