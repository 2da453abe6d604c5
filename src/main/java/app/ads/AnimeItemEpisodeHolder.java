/*
 * Row holder for a MediaListAdapter list: a tap opens Info_Activity_FS for the tapped entry, with
 * its title, image and detailUrl passed as extras.
 */
package app.ads;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;

import app.adapter.MediaListAdapter;
import app.data.EpisodeEntry;

public final class AnimeItemEpisodeHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    public final ImageView imageView;

    public final TextView titleView;
    public final MediaListAdapter adapter;

    public AnimeItemEpisodeHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = (itemView.findViewById(R.id.animeImage));
        this.titleView = (itemView.findViewById(R.id.animeTitle));
        // The holder is its own click listener, so the listener is registered once per inflated
        // row.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // An empty list means there is nothing to open. The bounds check below also drops a -1
        // position during a pending layout change and a stale row past the end.
        if (adapter.items.size() != 0) {
            int position = this.getAdapterPosition();
            if (position < 0 || position >= this.adapter.items.size()) {
                return;
            }
            EpisodeEntry entry = (EpisodeEntry) this.adapter.items.get(position);
            Intent intent = new Intent(this.adapter.context, Info_Activity_FS.class);
            intent.putExtra("title", entry.title);
            intent.putExtra("image", entry.image);
            intent.putExtra("detailUrl", entry.detailUrl);
            // FLAG_ACTIVITY_NEW_TASK is needed when adapter.context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.context.startActivity(intent);
        }

    }
}
