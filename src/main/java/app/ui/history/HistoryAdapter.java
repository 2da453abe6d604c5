/*
 * Shows watch-history entries in a RecyclerView: onCreateViewHolder inflates item_history into a
 * HistoryItemViewHolder, and onBindViewHolder fills its title, loads its thumbnail and wires its
 * delete button. How the thumbnail loads depends on the entry's sourceUrl: ImageLoader handles one
 * source and Glide with shared request options handles the rest. The list passed to the
 * constructor is kept by reference and read on every bind and count, so changes made to it
 * elsewhere appear once the adapter is notified.
 */
package app.ui.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.EpisodeRowClickListener;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import imaging.ImageRequestOptions;
import app.model.HistoryEntry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import java.util.ArrayList;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<HistoryEntry> items;
    public final Context context;
    public final ImageRequestOptions imageOptions;

    public HistoryAdapter(Context context, ArrayList<HistoryEntry> items) {
        new ArrayList<>();
        this.items = items;
        this.context = context;
        // Built once here and applied to every Glide request below, with loading_shape as the
        // placeholder.
        this.imageOptions = LogRequestDialogUtils.newImageOptionsFor(items)
                .placeholder(R.drawable.loading_shape)
                .build();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryItemViewHolder holder = (HistoryItemViewHolder) viewHolder;
        HistoryEntry entry = this.items.get(i);
        holder.titleView.setText(entry.title);
        ImageView imageView = holder.thumbnail;
        // A null sourceUrl fails both substring tests and takes the plain Glide path.
        if (entry.sourceUrl != null && entry.sourceUrl.contains("topcinema")) {
            new ImageLoader(this.context).display(entry.image, imageView);
        } else {
            RequestBuilder<Drawable> builder;
            Context context = this.context;
            ImageRequestOptions imageRequestOptions = this.imageOptions;
            boolean z = entry.sourceUrl != null && entry.sourceUrl.contains("ifushaar");
            if (z) {
                // Integer.MIN_VALUE keeps the image at its original size.
                builder = Glide.with(context).load(entry.image).apply(imageRequestOptions).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            } else {
                builder = Glide.with(context).load(entry.image).apply(imageRequestOptions);
            }
            builder.into(imageView);
        }
        // A new listener is made on each bind and is given this adapter and the holder rather than
        // the position i.
        holder.deleteButton.setOnClickListener(new EpisodeRowClickListener(this, 24, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = RequestTextViewUtils.inflate(viewGroup, R.layout.item_history, viewGroup, false);
        return new HistoryItemViewHolder(this, view);
    }
}
