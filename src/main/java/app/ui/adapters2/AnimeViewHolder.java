/*
 * Does the same tap-to-details launch as the other anime row holder, for the animeImage and
 * animeTitle layout. It adds guards for a null list, a null item and null fields.
 */
package app.ui.adapters2;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;

import app.adapters.ItemAdapter;
import app.model.MediaItem;

public final class AnimeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView imageView;
    public final TextView titleView;
    public final ItemAdapter adapter;

    public AnimeViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.animeImage);
        titleView = itemView.findViewById(R.id.animeTitle);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // The null check on items runs before size() so a missing list returns early instead of
        // throwing NullPointerException.
        if (position == RecyclerView.NO_POSITION || adapter.items == null || position >= adapter.items.size()) {
            return;
        }
        MediaItem item = (MediaItem) adapter.items.get(position);
        // A null entry would make the field reads below throw.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(adapter.context, Info_Activity_SM.class);

        String title = item.title;
        // Each missing field is sent as an empty string, so Info_Activity_SM gets "" rather than
        // null for title, image and detailUrl.
        intent.putExtra("title", title != null ? title : "");

        String image = item.image;
        intent.putExtra("image", image != null ? image : "");

        String detailUrl = item.detailUrl;
        intent.putExtra("detailUrl", detailUrl != null ? detailUrl : "");

        // Needed when adapter.context is not an Activity; otherwise startActivity from that
        // context fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
