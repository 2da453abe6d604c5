/*
 * Row holder for a media list that opens Info_Activity_JO for the tapped MediaItem, passing its
 * title, image URL and detail URL as extras. Its views use the animeImage2 and animeTitle2 ids.
 * The click handler reads the adapter's list and context at tap time.
 */
package app.ui5;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.model3.MediaItem;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;

 public final class ListItemTrailerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final MediaListAdapter adapter;

    public ListItemTrailerHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.animeImage2);
        titleView = itemView.findViewById(R.id.animeTitle2);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int pos = getAdapterPosition();
        // -1 is returned when the row has no current adapter position. Together with the size
        // check, this ignores taps on rows whose item is gone.
        if (pos != -1 && pos < this.adapter.items.size()) {
            MediaItem item = (MediaItem) this.adapter.items.get(pos);
            Intent intent = new Intent(this.adapter.context, Info_Activity_JO.class);
            intent.putExtra("title", item.title);
            intent.putExtra("image", item.imageUrl);
            intent.putExtra("detailUrl", item.detailUrl);
            // FLAG_ACTIVITY_NEW_TASK is required because adapter.context may not be an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.context.startActivity(intent);
        }
    }
}
