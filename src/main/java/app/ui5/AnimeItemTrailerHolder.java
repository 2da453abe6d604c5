/*
 * Holds the image and title views of one media row. A tap on the row becomes an Intent that opens
 * Info_Activity_JO with the tapped MediaItem's title, image URL and detail URL as extras. The
 * adapter's items list and context are read at click time, so the tap always uses the adapter's
 * current data.
 */
package app.ui5;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.model3.MediaItem;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;

public final class AnimeItemTrailerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView imageView;
    public final TextView titleView;
    public final MediaListAdapter adapter;


    public AnimeItemTrailerHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.animeImage);
        titleView = itemView.findViewById(R.id.animeTitle);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // An empty list skips the click entirely; the bounds check below also covers this case.
        if (!(this.adapter.items.size() == 0)) {

            int pos = getAdapterPosition();
            // getAdapterPosition returns -1 while the row has no current position, and the list
            // may have shrunk since layout. Either case drops the tap instead of throwing.
            if (pos < 0 || pos >= this.adapter.items.size()) {
                return;
            }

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
