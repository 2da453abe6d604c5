/*
 * Binds one compact list row of a MediaListAdapter and opens Info_Activity_CM for the tapped item.
 * The item is read from the adapter's list by the holder's current adapter position at click time.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;

import data.records.MediaRef;

public final class AnimeCompactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AppCompatImageView image;
    public final TextView title;

    public final MediaListAdapter owner;

    public AnimeCompactViewHolder(MediaListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // Looks up the compact-layout ids animeImage2 and animeTitle2, so the row layout must
        // contain both views.
        this.image = (AppCompatImageView) itemView.findViewById(R.id.animeImage2);
        this.title = (TextView) itemView.findViewById(R.id.animeTitle2);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is NO_POSITION (-1) while the holder is unbound or an update is pending,
        // and a stale position can exceed a shrunk list; in both cases the click does nothing.
        int pos = getAdapterPosition();
        MediaListAdapter adapter = this.owner;
        if (pos < 0 || pos >= adapter.items.size()) {
            return;
        }
        MediaRef anime = (MediaRef) adapter.items.get(pos);
        Intent intent = new Intent(adapter.context, Info_Activity_CM.class);
        // The extras map title from url, image from name and detailUrl from type, and the
        // receiving screen reads them by these keys.
        intent.putExtra("title", anime.url);
        intent.putExtra("image", anime.name);
        intent.putExtra("detailUrl",anime.type);
        // FLAG_ACTIVITY_NEW_TASK is what startActivity needs when
        // adapter.context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

}
