/*
 * Holds the views of one episode row: the card as the tap target, the title, the poster and the
 * visibility icon.
 */
package app.episodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout card;
    /**
     * Kept so bind code and click listeners can reach the adapter's context, prefs and ad fields
     * through the holder.
     */
    public final EpisodeAdapter adapter;
    public final ImageView poster;
    public final TextView title;
    public final ImageView visibility;

    public EpisodeViewHolder(EpisodeAdapter episodeAdapter, View view) {
        super(view);
        this.adapter = episodeAdapter;
        this.title = (TextView) view.findViewById(R.id.title_eps);
        this.card = (LinearLayout) view.findViewById(R.id.card_eps);
        this.poster = (ImageView) view.findViewById(R.id.episode_poster);
        this.visibility = (ImageView) view.findViewById(R.id.img_visible);
    }
}
