/*
 * View holder for a media row built on animeImage and animeTitle that opens the detail screen for
 * its entry. It registers itself as the row's click listener. On click it reads the FhImageEntry
 * at the current adapter position from MediaListAdapter.items and starts Info_Activity_FH with its
 * title, image and detail URL.
 */
package app.ui7;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;

import app.adapter.MediaListAdapter;

import app.source.FhImageEntry;

public final class MovieItemFhImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MediaListAdapter adapter;
    public final ImageView image;
    public final TextView title;

    public MovieItemFhImageHolder(MediaListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = (ImageView) view.findViewById(com.lanrivex.see.R.id.animeImage);
        this.title = (TextView) view.findViewById(com.lanrivex.see.R.id.animeTitle);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Returns early on an empty list. With size 0 the range check below would also reject
        // every position.
        if (this.adapter.items.size() == 0)
            return;
        int n = this.getAdapterPosition();
        // Rejects -1 from getAdapterPosition and any index beyond the list as it stands at click
        // time.
        if (n < 0 || n >= this.adapter.items.size()) {
            return;
        }
        // items must hold an FhImageEntry at this index, or the cast throws ClassCastException.
        FhImageEntry fhImageModel = (FhImageEntry) this.adapter.items.get(n);
        Intent intent = new Intent(this.adapter.context, Info_Activity_FH.class);
        intent.putExtra("title", fhImageModel.title);
        intent.putExtra("image", fhImageModel.image);
        intent.putExtra("detailUrl", fhImageModel.detailUrl);
        // FLAG_ACTIVITY_NEW_TASK is required when adapter.context is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);
    }
}
