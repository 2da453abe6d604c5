/*
 * Holds a list row's image and title views. On tap, it opens the detail screen for the item at the
 * holder's current adapter position, sending the item's fields as extras. It is the list-row
 * counterpart of the grid holder, reading the same shared adapter list.
 */
package app.drama;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.drama.model.AnimeItem;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;

public final class AnimeListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView animeImage;
    public final TextView animeTitle;
    public final MediaListAdapter adapter;

    public AnimeListHolder(MediaListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        animeImage = view.findViewById(R.id.animeImage);
        animeTitle = view.findViewById(R.id.animeTitle);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // An empty list would also fail the range check below; this test just returns before the
        // position is read.
        if (adapter.items.size() == 0) {
            return;
        }

        int position = getAdapterPosition();
        // The position is -1 when the holder has no bound item. An index past the end can occur if
        // the list shrank after this row was bound.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }

        // Every entry in the adapter's list is assumed to be an AnimeItem; any other type throws
        // here.
        AnimeItem item = (AnimeItem) adapter.items.get(position);

        Intent intent = new Intent(adapter.context, Info_Activity_RO.class);

        intent.putExtra("title", item.title);
        intent.putExtra("image", item.image);
        intent.putExtra("detailUrl", item.detailUrl);
        intent.putExtra("description", item.description);
        intent.putExtra("count_eps", item.episodeCount);
        intent.putExtra("type", item.type);
        intent.putExtra("year", item.year);
        intent.putExtra("genres", item.genres);

        // The context may be an application context, which can only start an activity in a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        adapter.context.startActivity(intent);
    }
}
