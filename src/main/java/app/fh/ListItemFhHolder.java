/*
 * The list-layout counterpart of the grid card, reading its views from the item_list ids. A tap is
 * resolved to the adapter's item at the row's current position.
 */
package app.fh;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;

import app.adapter.MediaListAdapter;
import app.bosearch.BoSearchItem;

/** A moviewitcher (BO) list row (MediaListAdapter 2, item_list): a tap opens Info_Activity_BO with the extras title, image and detailUrl. */
public final class ListItemFhHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;

    public ListItemFhHolder(MediaListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.animeImage2);
        this.titleView = view.findViewById(R.id.animeTitle2);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The position is -1 for a row being removed or not yet laid out, and it is stale if items
        // shrank, so both cases are skipped.
        int position = getAdapterPosition();
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        // Rows assume BoSearchItem content; imageUrl travels as the image extra and path as
        // detailUrl.
        BoSearchItem item = (BoSearchItem) adapter.items.get(position);
        Intent intent = new Intent(adapter.context, Info_Activity_BO.class);
        intent.putExtra("title", item.title);
        intent.putExtra("image", item.imageUrl);
        intent.putExtra("detailUrl", item.path);
        // The flag lets startActivity work when the adapter was given the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
