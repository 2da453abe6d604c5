/*
 * Holds one row of the item list and opens the detail screen for the tapped entry. The constructor
 * finds the image and title views and registers the holder as the row's click listener. On a tap
 * with a valid position, it reads that AnimeItem from the adapter's shared list and starts
 * Info_Activity_SV with its title, image and detail URL.
 */
package app.landario;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model4.AnimeItem;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;

import app.adapters.ItemAdapter;

public final class AnimeListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;

    public AnimeListViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.animeImage);
        titleView = itemView.findViewById(R.id.animeTitle);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ItemAdapter adapter = this.adapter;
        // An empty list returns at once, before the position is read; otherwise the range check
        // below still rejects -1 from an unbound holder or an index past the end.
        if (adapter.items.size() != 0) {
            int position = getAdapterPosition();
            if (position < 0 || position >= adapter.items.size()) {
                return;
            }
            AnimeItem anime = (AnimeItem) adapter.items.get(position);

            Intent intent = new Intent(adapter.context, Info_Activity_SV.class);
            intent.putExtra("title", anime.title);
            intent.putExtra("image", anime.image);
            intent.putExtra("detailUrl", anime.detailUrl);
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
