/*
 * Holds one media-list row's thumbnail and title and opens Info_Activity_MO when the row is
 * tapped, reading the tapped item from the owning MediaListAdapter's list and using its context to
 * start the activity.
 */
package app.ui.history;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import model.CastEntry;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;

public final class SearchResultViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final TextView titleView;
    public final MediaListAdapter adapter;

    public SearchResultViewHolder2(MediaListAdapter mediaListAdapter, View view) {
        super(view);
        this.adapter = mediaListAdapter;
        this.thumbnail = view.findViewById(R.id.animeImage);
        this.titleView = view.findViewById(R.id.animeTitle);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        MediaListAdapter mediaListAdapter = this.adapter;
        // An empty list ends the tap at once; otherwise the current position is checked against
        // the list size, so NO_POSITION (-1) or a stale index is ignored.
        if (mediaListAdapter.items.size() != 0) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= mediaListAdapter.items.size()) {
                return;
            }
            // Every item is cast to CastEntry, so the list must hold only that type, and any other
            // element throws ClassCastException here. Unlike HistoryItemViewHolder, there is no
            // source lookup, and the target is always Info_Activity_MO.
            CastEntry item = (CastEntry) mediaListAdapter.items.get(adapterPosition);
            Intent intent = new Intent(mediaListAdapter.context, Info_Activity_MO.class);
            intent.putExtra("title", item.title);
            intent.putExtra("image", item.image);
            intent.putExtra("detailUrl", item.detailReferer);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mediaListAdapter.context.startActivity(intent);
        }
    }
}
