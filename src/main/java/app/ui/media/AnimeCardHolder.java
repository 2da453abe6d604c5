/*
 * Grid-card view holder for an ItemAdapter list that binds an image and a title. On tap it opens
 * Info_Activity_SO for the tapped MovieEntry. Each field the detail screen needs is copied into an
 * intent extra, so the key strings here must match the ones that activity reads back.
 */
package app.ui.media;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;

import app.adapters.ItemAdapter;
import app.model.MovieEntry;

public final class AnimeCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final ItemAdapter adapter;

    public AnimeCardHolder(ItemAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.imageView = (AppCompatImageView) v.findViewById(R.id.animeImage2);
        this.titleView = (TextView) v.findViewById(R.id.animeTitle2);
        v.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // getAdapterPosition returns a negative value while the holder is not bound to a current
        // item, for example during removal. The upper bound also covers a list that shrank after
        // binding, so a stale tap is ignored instead of throwing.
        int pos = getAdapterPosition();
        ItemAdapter adapter = this.adapter;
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
