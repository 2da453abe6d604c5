/*
 * Holds one grid cell of the item list and opens the detail screen for the tapped entry. The
 * constructor finds the image and title views for binding and registers itself as the click
 * listener. onClick looks up the AnimeItem at the current position in the adapter's shared list
 * and starts Info_Activity_SV with its title, image and detail URL as extras.
 */
package app.landario;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.AnimeItem;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;

import app.adapters.ItemAdapter;

public final class AnimeGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final AppCompatImageView imageView;
    public final TextView titleView;

    public AnimeGridViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.animeImage2);
        titleView = itemView.findViewById(R.id.animeTitle2);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ItemAdapter itemAdapter = this.adapter;
        // getAdapterPosition returns -1 when the holder is no longer bound; with 4 items,
        // positions 0 to 3 pass, while -1 or 4 return without opening anything.
        int position = getAdapterPosition();
        if (position < 0 || position >= itemAdapter.items.size()) {
            return;
        }
        AnimeItem item = (AnimeItem) itemAdapter.items.get(position);

        Intent intent = new Intent(itemAdapter.context, Info_Activity_SV.class);
        intent.putExtra("title", item.title);
        intent.putExtra("image", item.image);
        intent.putExtra("detailUrl", item.detailUrl);
        // FLAG_ACTIVITY_NEW_TASK is what startActivity requires when the
        // adapter's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        itemAdapter.context.startActivity(intent);
    }
}
