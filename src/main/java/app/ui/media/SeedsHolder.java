/*
 * View holder for one episode row in EpisodeAdapter: title, clickable card, poster and a
 * watched-state icon. It attaches no listeners itself. EpisodeAdapter sets the card listener when
 * it creates the holder and the icon listener on each bind.
 */
package app.ui.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class SeedsHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final EpisodeAdapter adapter;
    public final LinearLayout cardView;
    public final ImageView posterView;
    public final ImageView visibilityView;

    public SeedsHolder(EpisodeAdapter owner, View view) {
        super(view);
        this.adapter = owner;
        this.titleView = (TextView) view.findViewById(R.id.title_eps);
        this.cardView = (LinearLayout) view.findViewById(R.id.card_eps);
        this.posterView = (ImageView) view.findViewById(R.id.episode_poster);
        this.visibilityView = (ImageView) view.findViewById(R.id.img_visible);
    }
}
