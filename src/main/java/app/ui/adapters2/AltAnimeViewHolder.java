/*
 * Caches the image and title views of one anime row. A tap opens Info_Activity_SM for the
 * MediaItem at the holder's current adapter position, with its title, image and detailUrl as
 * extras.
 */
package app.ui.adapters2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;

import app.adapters.ItemAdapter;
import app.model.MediaItem;

public final class AltAnimeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final ItemAdapter adapter;

    public AltAnimeViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.animeImage2);
        titleView = itemView.findViewById(R.id.animeTitle2);
        // The holder is its own click listener, so the position is read at tap time, not at bind
        // time.
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // getAdapterPosition gives NO_POSITION (-1) while a holder is detached or being rebound.
        // That value, or any index at or past the list's end, drops the tap.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        MediaItem item = (MediaItem) adapter.items.get(position);
        Intent intent = new Intent(adapter.context, Info_Activity_SM.class);
        intent.putExtra("title", item.title);
        intent.putExtra("image", item.image);
        intent.putExtra("detailUrl", item.detailUrl);
        // NEW_TASK lets startActivity work when adapter.context is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
