/*
 * Looks up, once per row view, the poster, title, card container and second image of one episode
 * row so the adapter can bind them later; it sets no listeners itself.
 */
package app.ui4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import app.adapter.EpisodeAdapter;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView posterView;
    public final TextView titleView;
    public final LinearLayout cardView;
    public final ImageView visibleImage;
    /**
     * Kept as a field, but the holder itself never reads it.
     */
    public final EpisodeAdapter adapter;

    public EpisodeViewHolder(EpisodeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(R.id.title_eps);
        this.cardView = itemView.findViewById(R.id.card_eps);
        this.posterView = itemView.findViewById(R.id.episode_poster);
        this.visibleImage = itemView.findViewById(R.id.img_visible);
    }
}
