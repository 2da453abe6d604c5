/*
 * Holds the views of one item_eposied row: title, clickable card, poster and visibility icon. They
 * are looked up once when the holder is created, together with the owning adapter, which binding
 * and the toggle listener reach through this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public final EpisodeAdapter adapter;
    public final TextView titleView;
    public final LinearLayout cardView;
    public final ImageView posterView;
    public final ImageView visibilityToggle;

    public EpisodeViewHolder(EpisodeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.title_eps);
        cardView = itemView.findViewById(R.id.card_eps);
        posterView = itemView.findViewById(R.id.episode_poster);
        visibilityToggle = itemView.findViewById(R.id.img_visible);
    }

}
