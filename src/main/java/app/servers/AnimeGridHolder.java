/*
 * Binds a grid cell that shows an anime image and title, and on a tap opens Info_Activity_PM for
 * the item at the cell's current adapter position. The item is read from the parent adapter's list
 * as a ThreeStringRecord.
 */
package app.servers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.records.ThreeStringRecord;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;

public final class AnimeGridHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MediaListAdapter parentAdapter;
    public final AppCompatImageView animeImage;
    public final TextView animeTitle;

    public AnimeGridHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.parentAdapter = adapter;
        this.animeImage = itemView.findViewById(R.id.animeImage2);
        this.animeTitle = itemView.findViewById(R.id.animeTitle2);
        // The holder is its own click listener, so one listener serves the cell through every
        // rebinding.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Taps with a position outside items (-1 during a refresh, or a stale cell after a query
        // edit cleared the list) are ignored.
        int position = getAdapterPosition();
        if (position < 0 || position >= parentAdapter.items.size()) {
            return;
        }
        // value1 is sent as the image, value2 as the title and value3 as the detail url.
        ThreeStringRecord anime = (ThreeStringRecord) parentAdapter.items.get(position);
        Intent intent = new Intent(parentAdapter.context, Info_Activity_PM.class);
        intent.putExtra("title", anime.value2);
        intent.putExtra("image", anime.value1);
        intent.putExtra("detailUrl", anime.value3);
        // FLAG_ACTIVITY_NEW_TASK lets the adapter's stored context start the activity even when it
        // is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        parentAdapter.context.startActivity(intent);
    }
}
