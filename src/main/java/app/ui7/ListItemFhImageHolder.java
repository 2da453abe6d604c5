/*
 * View holder for a list-style media row that opens the detail screen for its entry. It finds the
 * image and title views and registers itself as the row's click listener. On click it reads the
 * FhImageEntry at the current adapter position from MediaListAdapter.items and starts
 * Info_Activity_FH with its title, image and detail URL.
 */
package app.ui7;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;

import app.adapter.MediaListAdapter;

import app.source.FhImageEntry;

public final class ListItemFhImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MediaListAdapter adapter;
    public final AppCompatImageView image;
    public final TextView title;

    public ListItemFhImageHolder(MediaListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = (AppCompatImageView) view.findViewById(com.lanrivex.see.R.id.animeImage2);
        this.title = (TextView) view.findViewById(com.lanrivex.see.R.id.animeTitle2);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns -1 while the holder is being removed or its data is pending.
        // The range check drops such clicks as well as any index past the current list end.
        int n = this.getAdapterPosition();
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
