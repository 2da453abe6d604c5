/*
 * Holds one row of the list layout, with the image and title views, and on a tap opens
 * Info_Activity_PM for the ThreeStringRecord at the row's position in the parent adapter. It reads
 * the same record fields as the grid holder but uses the list layout's view ids.
 */
package app.servers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.records.ThreeStringRecord;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;

public final class AnimeListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MediaListAdapter parentAdapter;
    public final ImageView animeImage;
    public final TextView animeTitle;

    public AnimeListHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.parentAdapter = adapter;
        this.animeImage = itemView.findViewById(R.id.animeImage);
        // The click listener is set once in the constructor and reads the position at tap time, so
        // rebinding needs no new listener.
        this.animeTitle = itemView.findViewById(R.id.animeTitle);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // An empty list, or a position outside it, turns the tap into a no-op instead of an
        // IndexOutOfBoundsException.
        if (parentAdapter.items.size() != 0) {
            // The position is read at tap time, not at bind time, so it follows any moves the
            // adapter has made since the row was bound.
            int position = getAdapterPosition();
            if (position < 0 || position >= parentAdapter.items.size()) {
                return;
            }
            // value1 goes to "image", value2 to "title" and value3 to "detailUrl".
            ThreeStringRecord anime = (ThreeStringRecord) parentAdapter.items.get(position);
            Intent intent = new Intent(parentAdapter.context, Info_Activity_PM.class);
            intent.putExtra("title", anime.value2);
            intent.putExtra("image", anime.value1);
            intent.putExtra("detailUrl", anime.value3);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            parentAdapter.context.startActivity(intent);
        }
    }
}
