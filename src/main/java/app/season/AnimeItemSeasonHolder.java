/*
 * Turns a tap on an anime grid card into a launch of Info_Activity_HB, looking up the tapped entry
 * in the adapter's shared item list by the holder's current position.
 */
package app.season;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;

import app.adapter.MediaListAdapter;
import app.model2.ServerEntry;

/** An animhq (HB) grid card (MediaListAdapter 15, item_anime): a tap opens Info_Activity_HB with the extras title, image and detailUrl. */
public final class AnimeItemSeasonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;

    public AnimeItemSeasonHolder(MediaListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.animeImage);
        this.titleView = view.findViewById(R.id.animeTitle);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // A holder being removed or not yet laid out reports -1, and the list may have shrunk, so
        // this check prevents an IndexOutOfBoundsException.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        ServerEntry item = (ServerEntry) adapter.items.get(position);
        Intent intent = new Intent(adapter.context, Info_Activity_HB.class);
        intent.putExtra("title", item.url);
        intent.putExtra("image", item.name);
        intent.putExtra("detailUrl", item.region);
        // Required if adapter.context is not an Activity, since starting an activity from such a
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
