/*
 * List-row counterpart of AnimeCardHolder, bound to the animeImage and animeTitle ids instead of
 * the grid ids. Tapping the row opens Info_Activity_SO with the tapped MovieEntry's title, image,
 * URLs, description, episode count, type, year and genres as extras.
 */
package app.ui.media;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;

import app.adapters.ItemAdapter;
import app.model.MovieEntry;

public final class AnimeListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView imageView;
    public final TextView titleView;
    public final ItemAdapter adapter;

    public AnimeListHolder(ItemAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.imageView = (ImageView) v.findViewById(R.id.animeImage);
        this.titleView = (TextView) v.findViewById(R.id.animeTitle);
        v.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        ItemAdapter adapter = this.adapter;
        // This early exit is also implied by the bounds check below: with size 0, every
        // non-negative position fails pos < size. It simply returns sooner.
        if (adapter.items.size() == 0) {
            return;
        }

        // A negative position means the holder is mid-removal or not yet laid out, and such clicks
        // are dropped.
        int pos = getAdapterPosition();
        if (pos < 0 || pos >= adapter.items.size()) {
            return;
        }
        MovieEntry model = (MovieEntry) adapter.items.get(pos);
        Intent intent = new Intent(adapter.context, Info_Activity_SO.class);
        intent.putExtra("title", model.title);
        intent.putExtra("image", model.imageUrl);
        intent.putExtra("detailUrl", model.detailUrl);
        intent.putExtra("description", model.description);
        intent.putExtra("count_eps", model.episodeCount);
        intent.putExtra("type", model.type);
        intent.putExtra("year", model.year);
        intent.putExtra("genres", model.genres);
        intent.putExtra("sourceUrl", model.sourceUrl);
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is
        // not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
