package app.ads;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;

import app.adapter.MediaListAdapter;
import app.data.EpisodeEntry;

/**
 * Row for an episode entry. A click opens Info_Activity_FS with the title, image and detailUrl
 * extras.
 */
public final class ListItemEpisodeHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final TextView titleView;
    public final AppCompatImageView imageView;
    public final MediaListAdapter adapter;

    public ListItemEpisodeHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = (AppCompatImageView) itemView.findViewById(R.id.animeImage2);
        this.titleView = (TextView) itemView.findViewById(R.id.animeTitle2);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time from getAdapterPosition(). A click with no row in
        // items (-1 right after a data change, or a stale row past the end) is ignored.
        int position = this.getAdapterPosition();
        if (position < 0 || position >= this.adapter.items.size()) {
            return;
        }
        EpisodeEntry entry = (EpisodeEntry) this.adapter.items.get(position);
        Intent intent = new Intent(this.adapter.context, Info_Activity_FS.class);
        intent.putExtra("title", entry.title);
        intent.putExtra("image", entry.image);
        intent.putExtra("detailUrl", entry.detailUrl);
        // FLAG_ACTIVITY_NEW_TASK lets adapter.context start an activity even
        // when it is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);
    }
}
