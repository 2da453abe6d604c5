/*
 * Holds the image and title views of one grid cell and, on a tap, opens the detail activity for
 * that item, passing its title, image and detail URL as extras.
 */
package app.ui4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;

import app.adapter.MediaListAdapter;

import app.listing.AnimeItem;

public final class AnimeGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView imageView;
    public final MediaListAdapter adapter;
    public final TextView titleView;

    public AnimeGridViewHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.animeImage);
        this.titleView = itemView.findViewById(R.id.animeTitle);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Returns at once on an empty list; the range check below would also catch this case.
        if (this.adapter.items.size() == 0) {
            return;
        }
        int position = getAdapterPosition();
        // getAdapterPosition can be negative while the holder is unbound or a layout is pending,
        // and the list may have shrunk since binding.
        if (position < 0 || position >= this.adapter.items.size()) {
            return;
        }
        // The cast assumes every entry in the adapter's list is an AnimeItem; any other type
        // throws ClassCastException.
        AnimeItem anime = (AnimeItem) this.adapter.items.get(position);
        Intent intent = new Intent(this.adapter.context, Info_Activity_MP.class);
        intent.putExtra("title", anime.title);
        intent.putExtra("image", anime.image);
        intent.putExtra("detailUrl", anime.url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);
    }
}
