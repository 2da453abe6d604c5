/*
 * Caches a list row's image and title views for the adapter to fill, and registers itself as the
 * row's click listener. On a tap it reads the row's current position, takes the entry at that
 * position from the adapter's shared item list, and starts the detail screen through the adapter's
 * context.
 */
package app.catalog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;

import app.adapter.MediaListAdapter;
import app.genre.GenreEntry;

/** An appsanime (PO) list row (MediaListAdapter 25, item_list): a tap opens Info_Activity_PO with the extras title, image and detailUrl, type. */
public final class ListItemGenreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;

    public ListItemGenreHolder(MediaListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.animeImage2);
        this.titleView = view.findViewById(R.id.animeTitle2);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // The position is -1 while the row is being removed or not yet laid out, and it can exceed
        // a list that has shrunk, so both cases drop the tap instead of letting get throw.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        // The cast assumes every item in this adapter is a GenreEntry; any other type throws
        // ClassCastException here.
        GenreEntry item = (GenreEntry) adapter.items.get(position);
        Intent intent = new Intent(adapter.context, Info_Activity_PO.class);
        intent.putExtra("title", item.title);
        intent.putExtra("image", item.imageUrl);
        intent.putExtra("detailUrl", item.detailUrl);
        intent.putExtra("type", item.type);
        // The adapter's context need not be an Activity, and starting an activity from a
        // non-Activity context requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
