/*
 * Caches the views of one episode row: title, clickable card, poster and visibility toggle. It
 * also keeps the AdLoaderHost that created it, and the bind code and click listeners reach that
 * adapter through it.
 */
package app.ads;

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
    public final ImageView visibilityIcon;
    public final AdLoaderHost adapter;

    public EpisodeViewHolder(AdLoaderHost adapter, View view) {
        super(view);
        this.adapter = adapter;
        // These ids are looked up in the item_eposied view that AdLoaderHost inflates.
        titleView = (TextView) view.findViewById(R.id.title_eps);
        cardView = (LinearLayout) view.findViewById(R.id.card_eps);
        posterView = (ImageView) view.findViewById(R.id.episode_poster);
        visibilityIcon = (ImageView) view.findViewById(R.id.img_visible);
    }
}
