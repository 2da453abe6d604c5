/*
 * Holds the views of one episode row: title, clickable card, poster and watched icon, each found
 * once by id so binding avoids repeated lookups. The holder keeps the EpisodeAdapter, so bind code
 * and listeners reach the adapter's context and preferences through it.
 */
package app.ui5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final LinearLayout cardView;
    public final ImageView posterView;
    public final ImageView visibilityView;
    public final EpisodeAdapter adapter;

    public EpisodeViewHolder(EpisodeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.title_eps);
        cardView = itemView.findViewById(R.id.card_eps);
        posterView = itemView.findViewById(R.id.episode_poster);
        visibilityView = itemView.findViewById(R.id.img_visible);
    }


}
