package app.ui.history;

import android.content.Context;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.EpisodeRowClickListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.m1_2;

import app.image.ImageLoader;
import imaging.ImageRequestOptions;
import app.model.HistoryEntry;

import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.google.android.material.datepicker.w_2;
import com.lanrivex.see.R;

import java.util.ArrayList;

/**
 * Lists history entries with a title, a thumbnail and a delete icon.
 */
public final class HistoryAdapter extends m0_2 {
    public final ArrayList<HistoryEntry> items;
    public final Context context;
    public final ImageRequestOptions imageOptions;

    public HistoryAdapter(Context context, ArrayList<HistoryEntry> items) {
        new ArrayList<>();
        // The caller's list is kept by reference, not copied, so the caller and the holders read
        // the same entries.
        this.items = items;
        this.context = context;
        this.imageOptions = (ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) w_2.i(items))
                .placeholder(R.drawable.loading_shape))
                .build();
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void d(m1_2 viewHolder, int i) {
        HistoryItemViewHolder holder = (HistoryItemViewHolder) viewHolder;
        HistoryEntry entry = this.items.get(i);
        holder.titleView.setText(entry.title);
        ImageView imageView = holder.thumbnail;
        // topcinema thumbnails go through ImageLoader. Every other source, including a null
        // sourceUrl, goes through the builder chain with the shared placeholder options.
        if (entry.sourceUrl != null && entry.sourceUrl.contains("topcinema")) {
            new ImageLoader(this.context).display(entry.image, imageView);
        } else {
            n_2 builder;
            Context context = this.context;
            ImageRequestOptions imageRequestOptions = this.imageOptions;
            boolean z = entry.sourceUrl != null && entry.sourceUrl.contains("ifushaar");
            if (z) {
                // Integer.MIN_VALUE keeps the image at its original size.
                builder = (n_2) b_2.f(context).l(entry.image).v(imageRequestOptions).j(Integer.MIN_VALUE, Integer.MIN_VALUE);
            } else {
                builder = b_2.f(context).l(entry.image).v(imageRequestOptions);
            }
            builder.z(imageView);
        }
        // The listener is replaced on every bind, so it always refers to the holder being bound
        // now.
        holder.deleteButton.setOnClickListener(new EpisodeRowClickListener(this, 24, holder));
    }

    @Override
    public final m1_2 e(RecyclerView viewGroup) {
        View view = a_2.e(viewGroup, R.layout.item_history, viewGroup, false);
        return new HistoryItemViewHolder(this, view);
    }
}
