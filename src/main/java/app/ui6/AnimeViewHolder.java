/*
 * Row holder for ItemAdapter that opens Info_Activity_SA for the tapped DefaultEntry. The holder
 * registers itself as the row's click listener. onClick checks the row's current adapter position
 * against adapter.items, then passes the entry's title, image and detailUrl as extras.
 */
package app.ui6;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;

import app.adapters.ItemAdapter;
import app.model.DefaultEntry;

public final class AnimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ItemAdapter adapter;

    public final ImageView imageView;
    public final TextView  titleView;

    public AnimeViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter   = adapter;
        imageView      = itemView.findViewById(R.id.animeImage);
        titleView      = itemView.findViewById(R.id.animeTitle);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An empty list returns at once, before the position is looked up.
        if (adapter.items.size() == 0) return;
        int position = getAdapterPosition();
        // -1 means the holder is no longer bound to an item; past the end is a stale row
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        DefaultEntry item = (DefaultEntry) adapter.items.get(position);
        Intent intent = new Intent(adapter.context, Info_Activity_SA.class);
        intent.putExtra("title",     item.title);
        intent.putExtra("image",     item.image);
        intent.putExtra("detailUrl", item.detailUrl);
        // NEW_TASK lets the start succeed when adapter.context is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
