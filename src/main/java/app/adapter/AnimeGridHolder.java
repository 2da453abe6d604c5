/*
 * Row holder for one cell of a grid of search results. It keeps the cell's cover and title views,
 * and on a tap it reads the tapped BnSearchItem from the shared MediaListAdapter and opens
 * Info_Activity_BN with that item's title, image, detailUrl and type as extras. The adapter owns
 * items and context, and this holder only reads them.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import model.BnSearchItem;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;

public final class AnimeGridHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AppCompatImageView animeImage2View;
    public final TextView animeTitle2View;
    public final MediaListAdapter adapter;

    /**
     * The whole cell, not only its image or title, becomes the click target. The two views are
     * looked up once here so that binding code can reuse them for every item this holder shows.
     */
    public AnimeGridHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.animeImage2View = (AppCompatImageView)itemView.findViewById(R.id.animeImage2);
        this.animeTitle2View = (TextView)itemView.findViewById(R.id.animeTitle2);
        itemView.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        // Taps with a position outside items (-1 during a refresh, or a stale cell after a query
        // edit cleared the list) are ignored. Elements must be BnSearchItem.
        if (position < 0 || position >= this.adapter.items.size()) {
            return;
        }
        BnSearchItem item = (BnSearchItem)this.adapter.items.get(position);
        Intent intent = new Intent(this.adapter.context, Info_Activity_BN.class);
        intent.putExtra("title", item.title);
        intent.putExtra("image", item.image);
        intent.putExtra("detailUrl", item.detailUrl);
        intent.putExtra("type", item.type);
        // NEW_TASK lets the start succeed even when the adapter's context is not an activity,
        // because Android refuses to start an activity from a non-activity context without that
        // flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);

    }
}
