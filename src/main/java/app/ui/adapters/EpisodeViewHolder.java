/*
 * Looks up the title, card container, poster and img_visible views of one episode row once, when
 * the row is created, and keeps them with the owning EpisodeAdapter. It sets no listeners and
 * binds no data itself.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EpisodeAdapter;

import com.lanrivex.see.R;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {


    /**
     * Stored at construction but not read anywhere in this class.
     */
    public final EpisodeAdapter adapter;

    public final TextView titleView;
    public final LinearLayout cardView;
    public final ImageView posterView;
    public final ImageView visibleView;
    public EpisodeViewHolder(EpisodeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.title_eps);
        cardView = itemView.findViewById(R.id.card_eps);
        posterView = itemView.findViewById(R.id.episode_poster);
        visibleView = itemView.findViewById(R.id.img_visible);
    }

}
