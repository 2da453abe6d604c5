/*
 * Looks up the four views of one episode row once, when the holder is created, and keeps them
 * together with the owning EpisodeAdapter. No click listener is attached here.
 */
package app.ui.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import app.adapter.EpisodeAdapter;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final LinearLayout cardView;
    public final ImageView posterView;
    public final ImageView visibilityIcon;
    public final EpisodeAdapter adapter;

    public EpisodeViewHolder(EpisodeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.title_eps);
        // findViewById's result is cast to LinearLayout on assignment, so the layout's card_eps
        // view must be a LinearLayout or a ClassCastException is thrown.
        cardView = view.findViewById(R.id.card_eps);
        posterView = view.findViewById(R.id.episode_poster);
        visibilityIcon = view.findViewById(R.id.img_visible);
    }
}
