/*
 * Keeps the image and title views of a second anime row layout, looked up by ids ending in 2. On a
 * tap it opens Info_Activity_YO for the tapped AnimeItem with its title, image and detailUrl as
 * extras. The tap path matches AnimeGridViewHolder except that it has no separate empty-list
 * check.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_YO.Activity.Info_Activity_YO;

import app.model4.AnimeItem;

import app.adapters.ItemAdapter;

public final class AnimeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    public final ItemAdapter adapter;
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public AnimeItemViewHolder(ItemAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.animeImage2);
        titleView = itemView.findViewById(R.id.animeTitle2);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The result of getAdapterPosition() indexes adapter.items, which must hold AnimeItem
        // entries.
        int position = getAdapterPosition();
        // An empty list fails this check for every position, so a tap on an empty list also
        // returns here.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        AnimeItem anime = (AnimeItem) adapter.items.get(position);


        Intent intent = new Intent(adapter.context, Info_Activity_YO.class);
        intent.putExtra("title", anime.title);
        intent.putExtra("image", anime.image);
        intent.putExtra("detailUrl", anime.detailUrl);
        // The new-task flag is needed when adapter.context is an application context rather than
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

}
