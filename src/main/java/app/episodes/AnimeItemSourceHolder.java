/*
 * Binds one row of a MediaListAdapter to an image and a title view, and opens the details screen
 * when the row is tapped. The click reads the ThreeStringHolder at the holder's current adapter
 * position. It passes that holder's values to Info_Activity_FO as the "title", "image" and
 * "detailUrl" extras.
 */
package app.episodes;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.holders.ThreeStringHolder;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;

public final class AnimeItemSourceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView image;
    public final MediaListAdapter adapter;
    public final TextView title;

    public AnimeItemSourceHolder(MediaListAdapter mediaListAdapter, View view) {
        super(view);
        this.adapter = mediaListAdapter;
        this.image = (ImageView) view.findViewById(R.id.animeImage);
        this.title = (TextView) view.findViewById(R.id.animeTitle);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        MediaListAdapter mediaListAdapter = this.adapter;
        // An empty list makes the tap do nothing.
        if (mediaListAdapter.items.size() != 0) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition returns -1 while the holder is unbound or a layout is pending, so
            // negative or stale positions are dropped instead of indexing out of range.
            if (adapterPosition < 0 || adapterPosition >= mediaListAdapter.items.size()) {
                return;
            }
            ThreeStringHolder threeStringHolder = (ThreeStringHolder) mediaListAdapter.items.get(adapterPosition);
            Intent intent = new Intent(mediaListAdapter.context, Info_Activity_FO.class);
            // The holder's fields map as value2 to title, value1 to image URL and value3 to detail
            // URL.
            intent.putExtra("title", threeStringHolder.value2);
            intent.putExtra("image", threeStringHolder.value1);
            intent.putExtra("detailUrl", threeStringHolder.value3);
            // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a
            // non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mediaListAdapter.context.startActivity(intent);
        }
    }
}
