/*
 * Handles the full-size row of a MediaListAdapter: it holds the image and title views. On a tap it
 * starts Info_Activity_CM with the tapped item's fields, read from the adapter's list at click
 * time.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;

import data.records.MediaRef;

public final class AnimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView image;
    public final TextView title;

    public final MediaListAdapter owner;

    public AnimeViewHolder(MediaListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // Uses the ids animeImage and animeTitle, unlike the compact holder's animeImage2 and
        // animeTitle2.
        this.image = (ImageView) itemView.findViewById(R.id.animeImage);
        this.title = (TextView) itemView.findViewById(R.id.animeTitle);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        MediaListAdapter adapter = this.owner;
        // An empty list returns before the position is read; the range check below would also
        // reject every position then.
        if (adapter.items.size() == 0) {
            return;
        }
        int pos = getAdapterPosition();
        // Guards against NO_POSITION (-1) and against a position left over after items were
        // removed.
        if (pos < 0 || pos >= adapter.items.size()) {
            return;
        }

        MediaRef anime = (MediaRef) adapter.items.get(pos);

        Intent intent = new Intent(adapter.context, Info_Activity_CM.class);
        // Same key-to-field mapping as the compact holder: title gets url, image gets name,
        // detailUrl gets type. Items must be MediaRef or the cast above throws.
        intent.putExtra("title", anime.url);
        intent.putExtra("image", anime.name);
        intent.putExtra("detailUrl",anime.type);

        // FLAG_ACTIVITY_NEW_TASK is required if adapter.context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);

    }

}
