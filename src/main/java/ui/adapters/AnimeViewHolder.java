/*
 * Row holder for a grid of briefs. A tap on the row opens Info_Activity_ZO for the ServerBrief at
 * the tapped position in the owning adapter's items list.
 */
package ui.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;

import app.model.ServerBrief;
import app.adapters.ItemAdapter;

public final class AnimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final ItemAdapter owner;

    public AnimeViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.owner = itemAdapter;
        imageView = view.findViewById(R.id.animeImage2);
        titleView = view.findViewById(R.id.animeTitle2);
        // The holder is its own click listener, so the tap handler can read the bound position
        // through getAdapterPosition.
        view.setOnClickListener(this);
    }

    public final void onClick(View view) {
        int position = getAdapterPosition();
        ItemAdapter itemAdapter = owner;
        // getAdapterPosition returns -1 (NO_POSITION) while the row is unbound or being laid out.
        // The list may also have shrunk. Example: 5 items and position 5 both return before get
        // could throw.
        if (position < 0 || position >= itemAdapter.items.size()) {
            return;
        }
        ServerBrief serverBrief = (ServerBrief) itemAdapter.items.get(position);
        Intent intent = new Intent(itemAdapter.context, Info_Activity_ZO.class);
        // The brief's url, name and image fields are passed under the keys title, image and
        // detailUrl, in that order.
        intent.putExtra("title", serverBrief.url);
        intent.putExtra("image", serverBrief.name);
        intent.putExtra("detailUrl", serverBrief.image);
        // FLAG_ACTIVITY_NEW_TASK is needed when the adapter's context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        itemAdapter.context.startActivity(intent);
    }
}
