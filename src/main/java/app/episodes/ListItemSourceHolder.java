/*
 * Binds one row of a MediaListAdapter to an image and a title from the second row layout, and
 * opens Info_Activity_FO with the row's title, image and detail URL when tapped.
 */
package app.episodes;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.holders.ThreeStringHolder;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;

public final class ListItemSourceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatImageView image;
    public final MediaListAdapter adapter;
    public final TextView title;

    public ListItemSourceHolder(MediaListAdapter mediaListAdapter, View view) {
        super(view);
        this.adapter = mediaListAdapter;
        this.image = (AppCompatImageView) view.findViewById(R.id.animeImage2);
        this.title = (TextView) view.findViewById(R.id.animeTitle2);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = getAdapterPosition();
        MediaListAdapter mediaListAdapter = this.adapter;
        // This bounds check also covers an empty list: with size 0 every position fails, and -1
        // (unbound) fails the first test.
        if (adapterPosition < 0 || adapterPosition >= mediaListAdapter.items.size()) {
            return;
        }
        ThreeStringHolder threeStringHolder = (ThreeStringHolder) mediaListAdapter.items.get(adapterPosition);
        Intent intent = new Intent(mediaListAdapter.context, Info_Activity_FO.class);
        intent.putExtra("title", threeStringHolder.value2);
        intent.putExtra("image", threeStringHolder.value1);
        // value2, value1 and value3 of the holder become the title, image and detailUrl extras.
        intent.putExtra("detailUrl", threeStringHolder.value3);
        // FLAG_ACTIVITY_NEW_TASK is needed when the context used to start the activity
        // is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mediaListAdapter.context.startActivity(intent);
    }
}
