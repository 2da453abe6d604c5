/*
 * Caches one episode row's views for EpisodeAdapter: the constructor finds the card, poster, title
 * and eye icon by id once, so binding an item later only sets values on fields already held.
 */
package collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import app.adapter.EpisodeAdapter;

/** A weyak (YO) episode row (app.adapter.EpisodeAdapter type 7, item_eposied): card, poster, episode title and watched eye. */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final EpisodeAdapter adapter;
    public final LinearLayout cardView;
    public final ImageView posterView;
    public final TextView titleView;
    public final ImageView visibilityIcon;
    /**
     * Refers to the same ImageView as visibilityIcon, so code using either name changes one icon.
     */
    public final ImageView visibleView;

    public EpisodeViewHolder(EpisodeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(R.id.title_eps);
        this.cardView = view.findViewById(R.id.card_eps);
        this.posterView = view.findViewById(R.id.episode_poster);
        this.visibilityIcon = view.findViewById(R.id.img_visible);
        // Assigned after visibilityIcon so both point at the looked-up view; both are null if the
        // layout has no such id.
        this.visibleView = visibilityIcon;
    }
}
