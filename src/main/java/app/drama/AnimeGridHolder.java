/*
 * Holds one grid cell's image and title views. On tap, it opens the detail screen for the item at
 * the holder's current position, passing that item's fields as intent extras. The item is read
 * from the adapter's shared list, not from a copy kept at bind time.
 */
package app.drama;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.drama.model.AnimeItem;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;

public final class AnimeGridHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AppCompatImageView animeImage;
    public final TextView animeTitle;
    public final MediaListAdapter adapter;

    public AnimeGridHolder(MediaListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        animeImage = view.findViewById(R.id.animeImage2);
        animeTitle = view.findViewById(R.id.animeTitle2);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The position is -1 while the holder is unbound. It can also exceed the list if items
        // were removed after binding, so both ends are checked before indexing.
        int position = getAdapterPosition();
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }

        // The adapter's list must hold AnimeItem objects, or this cast throws.
        AnimeItem item = (AnimeItem) adapter.items.get(position);

        Intent intent = new Intent(adapter.context, Info_Activity_RO.class);

        // The detail screen must read these exact keys; note that the episode count travels under
        // "count_eps".
        intent.putExtra("title", item.title);
        intent.putExtra("image", item.image);
        intent.putExtra("detailUrl", item.detailUrl);
        intent.putExtra("description", item.description);
        intent.putExtra("count_eps", item.episodeCount);
        intent.putExtra("type", item.type);
        intent.putExtra("year", item.year);
        intent.putExtra("genres", item.genres);

        // The adapter's context need not be an activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        adapter.context.startActivity(intent);
    }
}
