/*
 * Row holder for one episode card. It keeps the title, card, poster and watched-toggle views and
 * the MoviesScreen that binds it.
 */
package ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class MoviesHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final LinearLayout cardView;
    public final ImageView posterView;
    public final ImageView visibilityIcon;
    /**
     * Used by the bind code to reach the adapter's context and shared preferences.
     */
    public final MoviesScreen owner;

    public MoviesHolder(MoviesScreen moviesScreen, View view) {
        super(view);
        this.owner = moviesScreen;
        titleView = view.findViewById(R.id.title_eps);
        cardView = view.findViewById(R.id.card_eps);
        posterView = view.findViewById(R.id.episode_poster);
        visibilityIcon = view.findViewById(R.id.img_visible);
    }
}
