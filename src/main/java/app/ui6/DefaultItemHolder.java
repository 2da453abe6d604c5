/*
 * Row holder for MediaListAdapter that opens Info_Activity_SA when its row is tapped. Each tap
 * reads the DefaultEntry at the holder's current adapter position and passes its title, image and
 * detailUrl as extras. It uses the animeImage2 and animeTitle2 views.
 */
package app.ui6;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;

import app.adapter.MediaListAdapter;
import app.model.DefaultEntry;

public final class DefaultItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MediaListAdapter adapter;

    public final AppCompatImageView imageView;
    public final TextView titleView;

    public DefaultItemHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.animeImage2);
        titleView = itemView.findViewById(R.id.animeTitle2);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // -1 means the holder is unbound, and a position at or past the end means the list shrank
        // since layout. Both cases are ignored, which also covers an empty list.
        if (position == -1 || position >= adapter.items.size()) return;
        DefaultEntry item = (DefaultEntry) adapter.items.get(position);
        Intent intent = new Intent(adapter.context, Info_Activity_SA.class);
        intent.putExtra("title",     item.title);
        intent.putExtra("image",     item.image);
        intent.putExtra("detailUrl", item.detailUrl);
        // Starting an activity from a non-Activity context without NEW_TASK throws, and
        // adapter.context is not guaranteed to be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
