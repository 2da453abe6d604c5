/*
 * Holds the views of one item_eposied row, looked up once by id, plus the adapter that created it.
 * onBindViewHolder reaches the adapter's context and preferences through this reference.
 */
package app.ui7;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for one row of the episode list.
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public final EpisodeAdapter adapter;
    public final TextView title;
    public final LinearLayout card;
    public final ImageView poster;
    public final ImageView visibility;

    public EpisodeViewHolder(EpisodeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = (TextView) itemView.findViewById(com.lanrivex.see.R.id.title_eps);
        this.card = (LinearLayout) itemView.findViewById(com.lanrivex.see.R.id.card_eps);
        this.poster = (ImageView) itemView.findViewById(com.lanrivex.see.R.id.episode_poster);
        this.visibility = (ImageView) itemView.findViewById(com.lanrivex.see.R.id.img_visible);
    }
}
