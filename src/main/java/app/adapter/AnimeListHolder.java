/*
 * List-row counterpart of the grid holder, holding the animeImage and animeTitle views. A tap on
 * the row reads the BnSearchItem at the holder's adapter position from MediaListAdapter.items and
 * opens Info_Activity_BN with the same four extras, through the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.BnSearchItem;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;

public final class AnimeListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView animeImageView;
    public final TextView animeTitleView;
    public final MediaListAdapter adapter;

    /**
     * The holder registers itself on the row view, so one listener per holder serves every item
     * the holder is bound to over its life.
     */
    public AnimeListHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.animeImageView = (ImageView)itemView.findViewById(R.id.animeImage);
        this.animeTitleView = (TextView)itemView.findViewById(R.id.animeTitle);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A tap while items is empty, or with a position outside items, does nothing.
        if (this.adapter.items.size() != 0) {
            // The position is read at tap time, not stored at bind time, so a recycled row always
            // resolves to the item it currently shows.
            int position = getAdapterPosition();
            if (position < 0 || position >= this.adapter.items.size()) {
                return;
            }
            BnSearchItem item = (BnSearchItem)this.adapter.items.get(position);
            Intent intent = new Intent(this.adapter.context, Info_Activity_BN.class);
            intent.putExtra("title", item.title);
            intent.putExtra("image", item.image);
            intent.putExtra("detailUrl", item.detailUrl);
            intent.putExtra("type", item.type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The context comes from the adapter, so this holder keeps no reference to an activity
            // of its own.
            this.adapter.context.startActivity(intent);
        }

    }
}
