/*
 * Caches the four views of one episode row from item_eposied so EpisodeAdapter binds without
 * repeated lookups; the adapter back-reference lets bind code reach the adapter's context.
 */
package app.servers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final EpisodeAdapter adapter;
    public final ImageView posterView;
    public final TextView titleView;
    /**
     * Shows the watched or not-watched icon and takes its own click listener on each bind.
     */
    public final ImageView visibleView;
    public final LinearLayout cardView;

    public EpisodeViewHolder(EpisodeAdapter adapter, View view2) {
        super(view2);
        this.adapter = adapter;
        titleView = view2.findViewById(R.id.title_eps);
        cardView = view2.findViewById(R.id.card_eps);
        posterView = view2.findViewById(R.id.episode_poster);
        visibleView = view2.findViewById(R.id.img_visible);
    }
}
